package net.zalnolio.cjson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CJSON {
	
	private final JsonObject json;
	
	public CJSON(final JsonObject json){
		this.json = json;
	}
	
	/**
	 * Path is dotted, such as "shortcut.target"; null when it is missing.
	 */
	public String getString(final String path){
		final JsonElement element = get(path);
		return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
	}
	
	/**
	 * The strings of the array at path; none when it is missing.
	 */
	public String[] getStrings(final String path){
		final JsonElement element = get(path);
		if(element == null || !element.isJsonArray()){
			return new String[0];
		}
		final JsonArray array = element.getAsJsonArray();
		final String[] strings = new String[array.size()];
		for(int i = 0; i < strings.length; i++){
			strings[i] = array.get(i).getAsString();
		}
		return strings;
	}
	
	private JsonElement get(final String path){
		JsonElement element = json;
		for(final String key : path.split("\\.")){
			if(element == null || !element.isJsonObject()){
				return null;
			}
			element = element.getAsJsonObject().get(key);
		}
		return element;
	}
}
