/*
 * Merges a list of keys into a JSON tag file under the config directory's jstf folder, naming the
 * file after the held stack's cleaned display name. writeJson builds the path from getRawName and
 * refuses any path whose canonical form leaves that folder. It then reads the existing "values"
 * through JSONReader and rewrites the file with the old entries followed by the new keys, under a
 * replace flag of false. makeTag turns the key list into a JSON array, and toPrettyFormat is a
 * standalone pretty-printer.
 */
package com.github.pelmetec.jstf.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;

public class JSONMaker {
    /**
     * Copies the keys into a new JSON array in list order; an empty list gives an empty array.
     */
    private static JsonArray makeTag(ArrayList<String> keys) {
        JsonArray jsonArray = new JsonArray();
        for(String s: keys){
            jsonArray.add(s);
        }
        return jsonArray;
    }

    public static void writeJson(ItemStack heldStack, ArrayList<String> keys, Player player) {
        boolean wasCreated = false;
        String rawPath = FMLPaths.CONFIGDIR.get() + "/jstf/" + getRawName(heldStack) + ".json";
        File baseDir = new File(FMLPaths.CONFIGDIR.get() + "/jstf/");
        // Everything up to the last slash, so a name containing slashes such as forge/ingots
        // yields the subfolder config/jstf/forge/ to create.
        File directory = new File(rawPath.substring(0, rawPath.lastIndexOf("/") + 1));
        List<String> oldEntries = new ArrayList<>();

        File file = new File(rawPath);
        // Checked before anything is written, because once the writer opens the file it always
        // exists and the created/added distinction would be lost.
        if(Files.notExists(file.toPath())){ //if not exist yet
            wasCreated = true;
        }

        // try catch for writing to file
        try {
            File canonFile = file.getCanonicalFile();
            File canonBase = baseDir.getCanonicalFile();

            // Canonical paths resolve ".." segments, so a name like ../other becomes
            // config/other.json, falls outside config/jstf, and is rejected before any folder or
            // file is touched.
            if(!canonFile.toPath().startsWith(canonBase.toPath())) {
                player.m_5661_(new TextComponent("The file must be inside " + canonBase).
                        m_130940_(ChatFormatting.RED), false);
                return;
            }

            if (!directory.exists()){ //if directory doesn't exist, create it
                directory.mkdirs();
            }

            if(canonFile.exists()){ // keep the entries of an already existing file
                try{
                    // Must run before the FileWriter below is opened, since opening it truncates
                    // the file and the old entries would be gone.
                    oldEntries = JSONReader.getFromJson(file);
                } catch(JsonSyntaxException exception) {
                    player.m_5661_(new TextComponent("There is an error in the JSON syntax of this file. Fix or delete it and try again.").
                            m_130940_(ChatFormatting.RED), false);
                    return;
                } catch(IOException exception) {
                    player.m_5661_(new TextComponent("There is an error with this existing file").
                            m_130940_(ChatFormatting.RED), false);
                    return;
                }
            }

            try (FileWriter fileWriter = new FileWriter(canonFile)) {
                canonFile.createNewFile();  //for if file doesn't exist, then create it

                // make tags and write to file
                JsonArray addEntries = new JsonArray();

                // Old entries come first, then the new keys; duplicates are not removed, so adding
                // the same key twice writes it twice.
                for(String s: oldEntries) addEntries.add(s);
                addEntries.addAll(makeTag(keys));

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("replace", false);
                jsonObject.add("values", addEntries);

                JsonWriter jsonWriter = new JsonWriter(fileWriter);
                // The four-space indent spreads output such as {"replace": false, "values": ["a"]}
                // over several readable lines.
                jsonWriter.setIndent("    ");
                Gson gson = new GsonBuilder().serializeNulls().create();
                gson.toJson(jsonObject, JsonObject.class, jsonWriter);
                jsonWriter.close();

                if(wasCreated) {
                    player.m_5661_(new TextComponent("Created File: " + canonFile).m_130940_(
                            ChatFormatting.GREEN), false);
                }
                else {
                    player.m_5661_(new TextComponent("Added to File: " + canonFile).m_130940_(
                            ChatFormatting.AQUA), false);
                }
            } catch (IOException e) {
                e.printStackTrace();
                player.m_5661_(new TextComponent("Could not write the file: " + e.getMessage()).
                        m_130940_(ChatFormatting.RED), false);
            }
        } catch (IOException e) { // 'Cause getting the canonical file can throw it
            // send error message
            player.m_5661_(new TextComponent(e.getMessage()), false);
            // Reached when resolving the canonical path fails, for instance on a name with
            // characters the file system rejects.
            player.m_5661_(new TextComponent("\nYou must name it as a file path, you cannot use symbols like : ? etc.").
                    m_130940_(ChatFormatting.RED), false);
        }

    }

    /**
     * @param json Json object to format
     * @return String of pretty formatted json
     */
    public static String toPrettyFormat(JsonObject json) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // Gson's pretty printing uses its default two-space indent, unlike the four spaces
        // writeJson sets.
        return gson.toJson(json);
    }

    public static String getRawName(ItemStack stack) {
        // display name is wrapped in brackets; strip them and a leading '#'
        String name = stack.m_41611_().m_6879_().getString();
        // Assumes at least two characters; for example [#forge:ingots] becomes #forge:ingots, and
        // the check below then gives forge:ingots.
        name = name.substring(1, name.length() - 1);

        // Only a single leading # is removed, so ##x becomes #x.
        if(name.indexOf('#') == 0) {
            name = name.substring(1);
        }

        return name;
    }
}
