/*
 * Extracts substrings from text by regular expression, by default the text between pairs of dollar
 * signs. The instance overloads add each piece to a map supplied by the caller, using the same
 * text as key and value. The static overloads return a new HashSet. In both cases duplicates
 * collapse and match order is not kept.
 */
package com.calronix.common.arithmetic.utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTransfer {
	
	/**
	 * 在$$之间取值，放入传入的Map
	 * 
     * @param transferString 待处理的字符串。 
     * @param reg 未使用，固定在$$之间取值。 
     */   
	public Map<String,String> stringSubset(String transferString, String reg, Map<String,String> transferResultList) {
		/**取得字符串中间的集群。*/
    	Pattern pattern = Pattern.compile("\\$(.*?)\\$");
    	// The reg argument is ignored and the dollar pattern is always used; the map passed in is
    	// changed in place and also returned.
    	Matcher matcher = pattern.matcher(transferString);
    	while (matcher.find()) {
    		// The lazy pattern pairs dollar signs from left to right: "$a$+$b$" yields a and b,
    		// while "$a$b$" yields only a because the last dollar has no partner.
    		transferResultList.put(matcher.group(1), matcher.group(1));
    	}
    	return transferResultList;
	}
	/**
	 * 默认在$$之间取值
	 * @param transferString
	 * @return
	 */
	public Map<String,String> stringSubset(String transferString, Map<String,String> transferResultList) {
		/**取得字符串中间的集群。*/
    	Pattern pattern = Pattern.compile("\\$(.*?)\\$");
    	Matcher matcher = pattern.matcher(transferString);
    	while (matcher.find()) {
    		transferResultList.put(matcher.group(1), matcher.group(1));
    	}
    	return transferResultList;
	}
    /**
     * 获取指定匹配条件之间的值
     * 
     * @param transferString 待处理的字符串。 
     * @param reg 正则表达式。 
     */   
	public static Set<String> stringSubset(String transferString, String reg) {
		/**取得字符串中间的集群。*/
    	Pattern pattern = Pattern.compile(reg);
    	Matcher matcher = pattern.matcher(transferString);
    	Set<String> transferResultList = new HashSet();
    	while (matcher.find()) {
    		// reg must contain at least one capturing group, because otherwise group(1) throws
    		// IndexOutOfBoundsException on the first match.
    		transferResultList.add(matcher.group(1));
    	}
    	return transferResultList;
	}
	/**
	 * 默认在$$之间取值
	 * @param transferString
	 * @return
	 */
	public static Set<String> stringSubset(String transferString) {
		/**取得字符串中间的集群。*/
    	return stringSubset(transferString, "\\$(.*?)\\$");
	}
}
