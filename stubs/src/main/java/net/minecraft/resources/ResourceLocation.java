// Stand-in for Minecraft 1.18.2: a "namespace:path" name.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * Unlike Minecraft, which throws a ResourceLocationException for characters outside the
     * allowed sets, this stub accepts any text and only splits it at the first colon.
     */
    public ResourceLocation(String location) {
        this(location.indexOf(':') > 0 ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }

    public static boolean m_135830_(String location) {
        int colon = location.indexOf(':');
        return location.substring(0, Math.max(colon, 0)).matches("[a-z0-9_.-]*")
                && location.substring(colon + 1).matches("[a-z0-9_./-]*");
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
