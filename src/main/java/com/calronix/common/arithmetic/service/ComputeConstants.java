/*
 * Collects the string codes that computation code compares against. They cover the cache name,
 * enable and cost flags, element source and content-type codes, boolean text, result keys, Chinese
 * labels for claim and customer data, and summary type codes. Every value is a String, so matches
 * use string equality, not numbers.
 */
package com.calronix.common.arithmetic.service;

/**
 * Fields in an interface are implicitly public static final, so implementing classes inherit these
 * names directly.
 */
public interface ComputeConstants {
	/**
	 * The value is the constant's own name.
	 */
	public static final String COMPUTE_CACHE_NAME = "COMPUTE_CACHE_NAME";

	/**
	 * USE_FLAG 正常启用标识
	 */
	public static final String USE_FLAG_T = "0";

	/**
	 * ELEMENT_TYPE 类型--从SQL取的字段
	 */
	public static final String ELEMENT_TYPE_FROM_SQL = "1";
	/**
	 * ELEMENT_TYPE 类型--固定参数
	 */
	public static final String ELEMENT_TYPE_FROM_FIXED = "3";

	/**
	 * ELEMENT_TYPE 类型--接口输入的参数
	 */
	public static final String ELEMENT_TYPE_FROM_INPUT = "4";

	/**
	 * ELEMENT_CONTENT_TYPE 内容类型--默认
	 */
	public static final String ELEMENT_CONTENT_TYPE_BIGDECIMAL = "0";

	/**
	 * ELEMENT_CONTENT_TYPE 内容类型--String
	 */
	public static final String ELEMENT_CONTENT_TYPE_STRING = "1";
	
	/**
	 * Holds the same string as ELEMENT_CONTENT_TYPE_BOOLEAN, so a bare "2" cannot tell the two
	 * apart. Compare against the constant meant for the field being checked.
	 */
	public static final String OBJECT_ELEMENT_VALUE_PRIORITY = "2";

	/**
	 * ELEMENT_CONTENT_TYPE 内容类型--Boolean
	 */
	public static final String ELEMENT_CONTENT_TYPE_BOOLEAN = "2";
	/**
	 * Lowercase, the same text that Boolean.toString produces.
	 */
	public static final String ELEMENT_CONTENT_TYPE_BOOLEAN_TRUE = "true";
	public static final String ELEMENT_CONTENT_TYPE_BOOLEAN_FALSE = "false";
	/**
	 * INCLUDED_TOTAL_COST_FLAG 是否计算总费用--是
	 */
	public static final String INCLUDED_TOTAL_COST_FLAG_TRUE = "0";

	/**
	 * The six result keys are all distinct strings, so they can sit side by side in one map.
	 */
	public static final String FORMULA_CONTENT_RESULT = "formula_content_result";

	public static final String COMPENSATE_INFORMATION_RESULT = "compensate_information_result";

	public static final String RULE_MIDOUTPUT_RESULT = "rule_midoutput_result";

	public static final String JUDGE_CONTENT_RESULT = "judge_content_result";
	
	public static final String JUDGE_CONTENT_RESULT_STRING = "judge_content_result_string";

	public static final String FORMULA_CONTENT_FORMULAS_RESULT = "formula_content_formulas_result";

	/**
	 * These values are Chinese labels rather than codes, so matching them needs exactly the same
	 * characters.
	 */
	public static final String BEIN_HOSPITAL_ID = "申报ID";

	public static final String CASE_NO = "案件号";

	public static final String SYSTEM_FLAG = "系统标识号";

	public static final String CUSTOMER_NUMBER = "客户号";

	public static final String TOTAL_PAYMENT_FACT = "客户就医总医疗费用";

	public static final String OTHER_INSURANCE_PAYMENTS_SUM = "客户其它保险赔付金额";

	public static final String OTHER_THIRD_PARY_PAYMENT = "其他第三方支付金额";

	public static final String PERSON_NAME = "客户姓名";

	public static final String GENDER = "客户性别";
	
	public static final String ID_TYPE = "证件类别";
	
	public static final String ID_NUMBER = "证件号";
	
	public static final String BIRTHDAY = "出生日期";

	public static final String GROUP_CODE = "参合组ID";
	
	public static final String ORG_CODE = "机构ID";

	public static final String OWN_EXPENSE_PAYMENT = "社保自费金额";

	public static final String BASIC_MEDICAL_PAYMENT = "社保基本医疗赔付金额";

	/**
	 * The summary types run from "1" to "6" as strings.
	 */
	public static final String DS_RS_SUMMARY_TYPE_1 = "1";
	
	public static final String DS_RS_SUMMARY_TYPE_2 = "2";
	
	public static final String DS_RS_SUMMARY_TYPE_3 = "3";
	
	public static final String DS_RS_SUMMARY_TYPE_4 = "4";
	
	public static final String DS_RS_SUMMARY_TYPE_5 = "5";
	
	public static final String DS_RS_SUMMARY_TYPE_6 = "6";
	
	public static final String INSURANCE_POLICY_NUMBER = "保单号";
	
	public static final String SUB_INSURANCE_POLICY_NUMBER = "分单号";

}
