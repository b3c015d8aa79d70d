/*
 * One language, made of a code and a display name, together with a static list of the known
 * languages that Lang fills and getLangType searches.
 */
package net.zalnolio.lang;

import java.util.ArrayList;
import java.util.List;

public class LangType {
	
	public static final int REAL_NAME = 0;
	public static final int CODE = 1;
	
	static final List<LangType> TYPES = new ArrayList<LangType>();
	
	private final String code;
	private final String realName;
	
	LangType(final String code, final String realName){
		this.code = code;
		this.realName = realName;
	}
	
	public String getCode(){
		return code;
	}
	
	public String getRealName(){
		return realName;
	}
	
	/**
	 * The language whose real name (REAL_NAME) or code (CODE) is value; null when none is.
	 */
	public static LangType getLangType(final String value, final int field){
		for(final LangType type : TYPES){
			// Any field other than REAL_NAME compares codes; value must not be null, and the first
			// match in list order wins.
			if(value.equals(field == REAL_NAME ? type.realName : type.code)){
				return type;
			}
		}
		return null;
	}
	
	public static LangType getLangType(final String code){
		return getLangType(code, CODE);
	}
}
