/*
 * Rounds an amount to two decimal places and then spells it out. The integer part is cut into
 * four-digit groups; sectionToChinese spells each group, and integerToChinese joins the groups
 * with their units. Jiao and fen are appended last.
 */
package com.calronix.ybt.claim.until;

import java.math.BigDecimal;

/**
 * 金额转人民币大写
 */
public class MoneyConversion {

	private static final String[] NUMBERS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	/** 个位起的整数单位 */
	private static final String[] UNITS = { "", "拾", "佰", "仟" };
	private static final String[] SECTIONS = { "", "万", "亿", "万亿" };

	/**
	 * 例: 1234.56 -> 壹仟贰佰叁拾肆元伍角陆分; 100 -> 壹佰元整; 0 -> 零元整
	 */
	public static String numberToRMBString(double money) {
		// Going through String.valueOf rounds the printed decimal rather than the binary double,
		// so 2.675 becomes 2.68.
		BigDecimal amount = new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP);
		StringBuilder sb = new StringBuilder();
		if (amount.signum() < 0) {
			sb.append("负");
			amount = amount.negate();
		}
		long integer = amount.longValue();
		int cents = amount.movePointRight(2).remainder(new BigDecimal(100)).intValue();
		int jiao = cents / 10;
		int fen = cents % 10;
		if (integer > 0) {
			sb.append(integerToChinese(integer)).append("元");
		}
		if (cents == 0) {
			if (integer == 0) {
				sb.append("零元");
			}
			return sb.append("整").toString();
		}
		if (jiao > 0) {
			sb.append(NUMBERS[jiao]).append("角");
		} else if (integer > 0) {
			sb.append("零");
		}
		if (fen > 0) {
			sb.append(NUMBERS[fen]).append("分");
		} else {
			sb.append("整");
		}
		return sb.toString();
	}

	private static String integerToChinese(long integer) {
		StringBuilder result = new StringBuilder();
		int section = 0;
		boolean zeroPending = false;
		while (integer > 0) {
			int part = (int) (integer % 10000);
			if (part > 0) {
				String text = sectionToChinese(part) + SECTIONS[section];
				if (zeroPending) {
					text = text + "零";
				}
				result.insert(0, text);
				// 本节不足千位时, 与更高一节之间补零
				zeroPending = part < 1000;
			} else if (result.length() > 0) {
				// An all-zero group only sets a pending 零 once a lower group has been written. So
				// 100010000 gives 壹亿零壹万, while 20000 gives just 贰万.
				zeroPending = true;
			}
			integer /= 10000;
			section++;
		}
		return result.toString();
	}

	private static String sectionToChinese(int part) {
		StringBuilder sb = new StringBuilder();
		boolean zero = false;
		for (int i = 3; i >= 0; i--) {
			int digit = part / (int) Math.pow(10, i) % 10;
			if (digit == 0) {
				// A 零 is owed only after a nonzero digit. Leading and trailing zeros are therefore
				// dropped, and a run of zeros yields a single 零; for example, 1005 gives 壹仟零伍.
				zero = sb.length() > 0;
			} else {
				if (zero) {
					sb.append("零");
					zero = false;
				}
				sb.append(NUMBERS[digit]).append(UNITS[i]);
			}
		}
		return sb.toString();
	}
}
