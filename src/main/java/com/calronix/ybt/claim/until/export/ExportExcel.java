package com.calronix.ybt.claim.until.export;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 导出 Excel: 每行一个对象, 列按对象字段的声明顺序, 与表头一一对应
 */
public class ExportExcel<T> {

	/**
	 * 生成新工作簿, 每个 sheet 至多 sheetCount 行数据 (Sheet1, Sheet2, ...)
	 * @param headers 表头
	 * @param dataset 数据
	 * @param total 数据条数
	 * @param sheetCount 每个 sheet 的数据条数
	 */
	public HSSFWorkbook exportExcel(String[] headers, Collection<T> dataset, int total, int sheetCount) {
		HSSFWorkbook workbook = new HSSFWorkbook();
		writeSheets(workbook, "Sheet", headers, dataset, total, sheetCount, true);
		return workbook;
	}

	/**
	 * 写入数据, 超过 sheetCount 行时换新 sheet; numberFirst 时首个 sheet 名也带序号; 返回写入的 sheet 名
	 */
	static <T> List<String> writeSheets(HSSFWorkbook workbook, String sheetName, String[] headers,
			Collection<T> dataset, int total, int sheetCount, boolean numberFirst) {
		// This is ceiling division: total 25 with sheetCount 10 gives 3 sheets, and total 0 still
		// gives one header-only sheet. sheetCount must be positive.
		int sheets = Math.max(1, (total + sheetCount - 1) / sheetCount);
		Iterator<T> it = dataset.iterator();
		List<String> names = new ArrayList<String>();
		for (int s = 0; s < sheets; s++) {
			// With numberFirst the names run Sheet1, Sheet2; otherwise they run name, name2,
			// name3.
			String name = (s == 0 && !numberFirst) ? sheetName : sheetName + (s + 1);
			HSSFSheet sheet = workbook.createSheet(name);
			names.add(name);
			ExcelRows.writeHeader(workbook, sheet, headers);
			int row = 1;
			// One iterator spans all sheets, and total only sets how many sheets there are. Rows
			// beyond sheets × sheetCount are not written.
			while (row <= sheetCount && it.hasNext()) {
				ExcelRows.writeRow(sheet.createRow(row++), it.next());
			}
		}
		return names;
	}
}
