package net.zalnolio.lang;

import java.io.File;

import net.zalnolio.file.Properties;
import net.zalnolio.system.Temp;

public class Lang {
	
	private static Properties texts;
	
	/**
	 * Loads the language list (langs.save) and the language that config names by "lang".
	 */
	public static void setLang(final Properties config){
		final Properties langs = new Properties(new File(Temp.getTempDir(), "langs.save"));
		LangType.TYPES.clear();
		for(final String code : langs.getKeys()){
			LangType.TYPES.add(new LangType(code, langs.get(code)));
		}
		updateLang(LangType.getLangType(config.get("lang")));
	}
	
	public static void updateLang(final LangType type){
		texts = new Properties(new File(Temp.getTempDir(), type.getCode() + ".lang"));
	}
	
	/**
	 * The text of the key, or the key itself when the language lacks it.
	 */
	public static String get(final String key){
		final String text = texts == null ? null : texts.get(key);
		return text == null ? key : text;
	}
	
	public static String[] getAllRealName(){
		final String[] names = new String[LangType.TYPES.size()];
		for(int i = 0; i < names.length; i++){
			names[i] = LangType.TYPES.get(i).getRealName();
		}
		return names;
	}
}
