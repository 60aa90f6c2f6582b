package com.calronix.ybt.claim.until.export;

import java.util.Collection;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 导出 Excel 到给定的工作簿: 案件、事故者、票据等各写一个 sheet, 合成一个文件
 */
public class ExportExcels<T> {

	/**
	 * @param workbook 写入的工作簿
	 * @param headers 表头
	 * @param dataset 数据
	 * @param total 数据条数
	 * @param sheetCount 每个 sheet 的数据条数, 超过时续写 sheetName2, sheetName3...
	 * @param sheetName sheet 名
	 * @param index 该 sheet 在工作簿中的位置 (续写的 sheet 依次在后)
	 */
	public HSSFWorkbook exportExcel(HSSFWorkbook workbook, String[] headers, Collection<T> dataset,
			int total, int sheetCount, String sheetName, int index) {
		// createSheet rejects a name already present in the workbook, so each call needs its own
		// sheetName.
		List<String> names = ExportExcel.writeSheets(workbook, sheetName, headers, dataset, total, sheetCount, false);
		for (int i = 0; i < names.size(); i++) {
			// The position is clamped to the last sheet. Continuation sheets follow in order, e.g.
			// index 1 -> positions 1 and 2.
			workbook.setSheetOrder(names.get(i), Math.min(index + i, workbook.getNumberOfSheets() - 1));
		}
		return workbook;
	}
}
