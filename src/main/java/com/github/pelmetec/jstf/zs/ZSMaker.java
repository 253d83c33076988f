/*
 * Writes a script file under the game directory's scripts/jstf folder that adds each key to an
 * item or block tag named after the held stack's cleaned name. writeZs builds the path and refuses
 * canonical paths outside that folder. It then overwrites the file with one formatted line per
 * key; unlike the JSON writer, earlier contents are not merged. makeTag and toPrettyFormat are
 * JSON helpers independent of writeZs.
 */
package com.github.pelmetec.jstf.zs;

import com.github.pelmetec.jstf.json.JSONMaker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;

public class ZSMaker {
    /**
     * The first %s receives the tag name and the second the key; e.g. forge:ingots and
     * minecraft:iron_ingot give <tag:items:forge:ingots>.add(<item:minecraft:iron_ingot>);.
     */
    private static String stringFormatItems = "<tag:items:%s>.add(<item:%s>);";
    private static String stringFormatBlocks = "<tag:blocks:%s>.add(<block:%s>);";

    /**
     * Builds a JSON array of the keys in list order.
     */
    private static JsonArray makeTag(ArrayList<String> keys) {
        JsonArray jsonArray = new JsonArray();
        for(String s: keys){
            jsonArray.add(s);
        }
        return jsonArray;
    }

    public static void writeZs(ItemStack heldStack, ArrayList<String> keys, Player player, boolean isBlock) {
        String rawName, rawPath;

        rawName = JSONMaker.getRawName(heldStack);
        String typeTag = isBlock ? "Block" : "Item";
        // Colons are replaced only in the file name, so forge:ingots as an item tag becomes
        // scripts/jstf/JSTF-Item-Tags_forge-ingots.zs, while the script lines keep the original
        // name.
        rawPath = FMLPaths.GAMEDIR.get() + "/scripts/jstf/JSTF-"+typeTag+"-Tags_" + rawName.replace(':', '-') + ".zs";
        File baseDir = new File(FMLPaths.GAMEDIR.get() + "/scripts/jstf/");
        File directory = new File(rawPath.substring(0, rawPath.lastIndexOf("/") + 1));

        File file = new File(rawPath);

        try {
            File canonFile = file.getCanonicalFile();
            File canonBase = baseDir.getCanonicalFile();

            // Same containment check as the JSON writer: a name that canonicalizes outside
            // scripts/jstf is refused before any folder is made.
            if(!canonFile.toPath().startsWith(canonBase.toPath())) {
                player.m_5661_(new TextComponent("The file must be inside " + canonBase), false);
                return;
            }

            if (!directory.exists()){ //if directory doesn't exist, create it
                directory.mkdirs();
            }

            // the writer already truncates the file
            try (FileWriter fileWriter = new FileWriter(canonFile)) {
                canonFile.createNewFile();

                // Exactly one of the two formats applies to each key; an empty key list leaves an
                // empty file.
                for (String key : keys) {
                    if(!isBlock) {
                        fileWriter.write(String.format(stringFormatItems, rawName, key) + "\n");
                    }
                    if(isBlock) {
                        fileWriter.write(String.format(stringFormatBlocks, rawName, key) + "\n");
                    }
                }

                // The created message is given even when an existing file was overwritten.
                player.m_5661_(new TextComponent("Created File: " + canonFile), false);
            } catch (IOException e) {
                e.printStackTrace();
                player.m_5661_(new TextComponent("Could not write the file: " + e.getMessage()), false);
            }
        } catch (IOException e) { // 'Cause getting the canonical file can throw it
            // send error message
            player.m_5661_(new TextComponent(e.getMessage()), false);
            player.m_5661_(new TextComponent("\nYou must name it as a file path, you cannot use symbols like : ? etc."), false);
        }

    }

    /**
     * @param json Json object to format
     * @return String of pretty formatted json
     */
    public static String toPrettyFormat(JsonObject json) {
        // Pretty printing uses Gson's default two-space indent.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(json);
    }
}
