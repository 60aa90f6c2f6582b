/*
 * Writes rows into POI HSSF sheets. writeHeader puts bold header cells in row 0. writeRow turns
 * one object into a row by reading each instance field through its getter and choosing the cell
 * type from the value's class.
 */
package com.calronix.ybt.claim.until.export;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * ExportExcel/ExportExcels 共用的行写入
 */
class ExcelRows {

	static void writeHeader(HSSFWorkbook workbook, HSSFSheet sheet, String[] headers) {
		HSSFCellStyle style = workbook.createCellStyle();
		HSSFFont font = workbook.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		style.setFont(font);
		// A width of 20 applies to every column of the sheet that has no explicit width set.
		sheet.setDefaultColumnWidth(20);
		HSSFRow row = sheet.createRow(0);
		for (int i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell(i);
			cell.setCellStyle(style);
			cell.setCellValue(new HSSFRichTextString(headers[i]));
		}
	}

	/**
	 * 对象的实例字段按声明顺序取 getter 值写入各列: 数字写数值, 日期写 yyyy-MM-dd, null 写空
	 */
	static void writeRow(HSSFRow row, Object bean) {
		int col = 0;
		// Only fields declared by the bean's own class count; inherited fields get no column.
		for (Field field : bean.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			Object value = getValue(bean, field);
			// col moves only for non-static fields, so serialVersionUID and other statics never
			// take a column.
			HSSFCell cell = row.createCell(col++);
			if (value == null) {
				cell.setCellValue(new HSSFRichTextString(""));
			} else if (value instanceof Number) {
				// Every Number, whether Long or BigDecimal, is stored as a double.
				cell.setCellValue(((Number) value).doubleValue());
			} else if (value instanceof Date) {
				cell.setCellValue(new HSSFRichTextString(new SimpleDateFormat("yyyy-MM-dd").format((Date) value)));
			} else {
				cell.setCellValue(new HSSFRichTextString(value.toString()));
			}
		}
	}

	private static Object getValue(Object bean, Field field) {
		String name = field.getName();
		// A field named backDesc is looked up as getBackDesc, then as isBackDesc. A failure in
		// either lookup or in the call is rethrown as IllegalStateException naming the class and
		// the field.
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		try {
			Method getter;
			try {
				getter = bean.getClass().getMethod("get" + suffix);
			} catch (NoSuchMethodException e) {
				getter = bean.getClass().getMethod("is" + suffix);
			}
			return getter.invoke(bean);
		} catch (Exception e) {
			throw new IllegalStateException("导出取值失败: " + bean.getClass().getSimpleName() + "." + name, e);
		}
	}
}
