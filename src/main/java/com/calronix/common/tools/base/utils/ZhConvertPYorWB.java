/*
 * Builds a lookup code from a Chinese string. For the pinyin type, each character becomes the
 * upper-case first letter of its first toneless pinyin reading from pinyin4j, and a character with
 * no reading is kept as it is. Every other case gives an empty string.
 */
package com.calronix.common.tools.base.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音码/五笔码（用于名称的检索码）。
 * 拼音码取每个汉字拼音的大写首字母（pinyin4j）；五笔码表未随程序提供，五笔码为空串。
 */
public final class ZhConvertPYorWB {

	/** 拼音码 */
	public static final int PYM = 3;

	/** 五笔码 */
	public static final int WBM = 4;

	private ZhConvertPYorWB() {
	}

	/**
	 * @param hz 汉字串
	 * @param type 3：拼音码，4：五笔码
	 */
	public static String get_hz_pywb(String hz, int type) {
		// A null string, the five-stroke type 4, or any type other than 3 returns an empty string
		// without touching pinyin4j.
		if (hz == null || type != PYM) {
			return "";
		}
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		StringBuilder sb = new StringBuilder();
		try {
			for (char c : hz.toCharArray()) {
				String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
				// For a character with several readings only the first is used; e.g. "中a1" gives
				// "Za1", since pinyin4j has no reading for 'a' or '1'.
				sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// The output format is fixed here (no tone, upper case), so this checked exception is
			// rethrown unchecked instead of being declared.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
