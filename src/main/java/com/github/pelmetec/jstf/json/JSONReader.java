/*
 * Reads a JSON file and returns the string form of each element in its top-level "values" array,
 * which JSONMaker uses to keep existing entries when it rewrites a file.
 */
package com.github.pelmetec.jstf.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JSONReader {
    public static List<String> getFromJson(File file) throws JsonSyntaxException, IOException {
        ArrayList<String> list = new ArrayList<String>(); //return array
        Gson gson = new Gson();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // An empty file makes Gson return null and a missing "values" key gives null, both
            // ending in an empty list; numbers parse as doubles, so 3 comes back as "3.0".
            Map<?,?> map = gson.fromJson(reader, Map.class);

            if(map != null) {
                List valList = (List) map.get("values");

                if (valList != null) {
                    for (Object s : valList) {
                        list.add(s.toString());
                    }
                }
            }
        }

        return list;
    }
}
