/*
 * Imports uploaded Excel files into Oracle temporary tables in batches, and writes stored rows
 * back into caller-supplied workbooks for error and full exports; it also batch-inserts
 * authorization records. explainFiles marks the upload record and loops over its stored files. For
 * each file it calls a parser that builds one INSERT statement with placeholders (buildSQL or a
 * fixed fee layout), reads cells with POI and hands rows to explainFileDao.insertBatch every
 * MAX_BATCH_COUNT rows. The export methods fetch pages through Oracle rownum windows and write
 * each page below row 0 of the current sheet. The customization detail list fixes the column
 * order, and the insert SQL, the cells read and the export queries must all follow that same
 * order.
 */
package com.calronix.ybt.explainfile.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadMainDao;
import com.calronix.ybt.basefeature.dao.TableStructureDao;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("explainFileService")
public class ExplainFileServiceImpl implements ExplainFileService {
	/**
	 * Every debug message is guarded by isDebugEnabled so the string concatenation is skipped when
	 * debug logging is off.
	 */
	private Log LOG = LogFactory.getLog(ExplainFileServiceImpl.class);
	@Autowired(required = true)
	ExplainFileDao explainFileDao;
	@Autowired(required = true)
	FileUploadDetailDao fileUploadDetailDao;
	@Autowired(required = true)
	FileUploadMainDao fileUploadMainDao;
	@Autowired(required = true)
	TableStructureDao tableStructureDao;
	/**
	 * Root path property for uploads; it is injected here, and the file paths built in
	 * explainFiles come only from each detail record's relative path and stored name.
	 */
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	/**
	 * Limits the data rows read per sheet in the generic import (and 100 times that in the fee
	 * sheets), and sets how many rows an export writes to one sheet before it moves to the next.
	 */
	@Value("${MAX_EXCEL_RECORD_COUNT}")
	int MAX_EXCEL_RECORD_COUNT;// 最大支持单文件记录数

	/**
	 * Upper bound on the number of sheets the parsers look at; explainAndStorgeClaimPoi reads its
	 * fee sheets only when the capped count is above 2, so a value below 3 skips them.
	 */
	@Value("${MAX_EXCEL_SHEET_COUNT}")
	int MAX_EXCEL_SHEET_COUNT;// 支持最大SHEET数量

	/**
	 * Both the flush size for insertBatch and the page size of every export query; it must be
	 * positive, because the parsers take rowcount modulo this value and a zero would throw
	 * ArithmeticException.
	 */
	@Value("${MAX_BATCH_COUNT}")
	int MAX_BATCH_COUNT;// 支持最大批量提交数量

	/**
	 * Customization details of an upload give the ordered list of table field names that map,
	 * column by column, onto the spreadsheet cells.
	 */
	@Autowired(required = true)
	CustomizationDetailDao customizationDetailDao;
	// ~ Static fields/initializers
	// =============================================

	public static final String FUNCTION_TYPE_CONTRACT = "1";
	/**
	 * Function types 1 to 4 all load into and export from this contract temp table.
	 */
	public static final String FUNCTION_TYPE_CONTRACT_TABLE_NAME = "T_RECOGNIZEE_INFO_TEMP";
	/**
	 * Function type 5 loads the first claim sheet here; explainAndStongeSheet also looks for this
	 * name inside the insert SQL to decide whether to drop rows with a blank first cell.
	 */
	public static final String FUNCTION_TYPE_CLAIM_TABLE_NAME = "T_CLAIM_ACCIDENTS_BILL_TEMP";
	/**
	 * Destination of the fee class sheet, the second sheet of a claim file, filled with a fixed
	 * 9-column layout.
	 */
	public static final String FUNCTION_TYPE_CLAIM_CATA_TABLE_NAME = "T_CLAIM_FEE_CLASS_TEMP";
	/**
	 * Destination of the fee detail sheet, the third sheet of a claim file, filled with a fixed
	 * 15-column layout.
	 */
	public static final String FUNCTION_TYPE_CLAIM_DETAI_TABLE_NAME = "T_CLAIM_FEE_INFO_TEMP";

	/**
	 * Codes compared against FileUploadMain.getFunctionType() in buildSQL and buildQuerySQL; a
	 * type outside 1 to 5 gets no table name, which leaves the generated SQL without a target.
	 */
	public static final String FUNCTION_TYPE_CHANEG_ADD = "2";
	public static final String FUNCTION_TYPE_CHANEG_SUB = "3";
	public static final String FUNCTION_TYPE_CHANEG_UPDATE = "4";
	public static final String FUNCTION_TYPE_SETTLEMENT = "5";

	/**
	 * SimpleDateFormat keeps mutable state, so these shared static instances must not be used by
	 * two threads at once.
	 */
	static SimpleDateFormat longFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static SimpleDateFormat longFormatto = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	static SimpleDateFormat shortFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Set from each explainFiles call; the Spring service is a single shared bean, so concurrent
	 * calls overwrite each other's value.
	 */
	private Map<String, Object> extParams;

	@Override
	public boolean explainFiles(Long bissId, Long fileMainId, String fileType, Map<String, Object> extParams) {
		// Any later reader of this field sees the parameters of whichever call ran last.
		this.extParams = extParams;
		long globalOldTimeMillis =System.currentTimeMillis();
		// A missing main record makes the calls below throw NullPointerException before any file
		// is read.
		FileUploadMain mian = this.fileUploadMainDao.getByPrimaryKey(fileMainId);

		if(LOG.isDebugEnabled()){
			LOG.debug("bissId:"+bissId);
			LOG.debug("开始解析文件，详情为:"+mian);
			LOG.debug("开始提取明细数据");
		}
		// The status is set to "2" and saved before parsing starts, so this change is stored even
		// when a parser later throws.
		mian.setProcessStatus("2");
		mian.setModifyDate(new Timestamp(System.currentTimeMillis()));
		this.fileUploadMainDao.update(mian);
		// Each detail row stands for one stored file of this upload.
		List<FileUploadDetail> fileLists = this.fileUploadDetailDao.getByMainId(mian.getId());
	
		if(LOG.isDebugEnabled()){
			LOG.debug("提取明细数据完成，详情为:"+fileLists);

		}
		// Loaded once and shared by every file of the upload, so all files are read with the same
		// column-to-field mapping.
		List<CustomizationDetail> detais = this.customizationDetailDao.getByMainId(mian.getCustomizationMainId());
		for (FileUploadDetail obj : fileLists) {
			// The path joins the relative directory and the stored name with a doubled separator,
			// which java.io.File collapses when it builds the path.
			String filepath = obj.getRelativePath() + "//" + obj.getStorageFileName();
			
			if(LOG.isDebugEnabled()){
				LOG.debug("文件路径为："+filepath);
			}
			// A file that does not exist is not detected here; FileInputStream in the parser
			// throws FileNotFoundException, which the parser wraps in ServiceException.
			File file = this.loadFile(filepath);	
			// A null fileType, which both shorter overloads pass, always goes to the generic
			// branch; only a value equal to CLAIM_FILE takes the three-sheet claim path.
			if(null!=fileType&&fileType.equals(CLAIM_FILE)){
				if(LOG.isDebugEnabled()){
					LOG.debug("批次理赔清单导入特殊处理");
				}
				Long count = this.explainAndStorgeClaimPoi(file, detais, obj, mian, bissId);

				// For claim files this count covers only the first sheet; the fee sheet counts are
				// not added.
				obj.setRecordCount(count);

			}else{
				if(LOG.isDebugEnabled()){
					LOG.debug("契约保全清单导入特殊处理");
				}
				Long count = this.explainAndStorgeUsePoi(file, detais, obj, mian, bissId);

				obj.setRecordCount(count);
				LOG.debug("单个文件记录合计："+count);

			}
			mian.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// Each file's count is saved right after it is parsed, so files handled before a
			// failing one keep their stored counts.
			this.fileUploadDetailDao.update(obj);
		}
		LOG.warn("文件解析完成");//TODO 日志确定级别Debug
		LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");//TODO 日志确定级别Debug
		LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");//TODO 日志确定级别Debug

		// Always returns true; a failed file ends the loop with the ServiceException raised by the
		// parser instead.
		return true;
	}

	@Override
	public boolean explainFiles(Long bissId, Long fileMainId, Map<String, Object> extParams) {

		// Delegates with a null fileType, so the upload is parsed by the generic single-table
		// path.
		return this.explainFiles(bissId, fileMainId, null,extParams);
	}

	@Override
	public boolean explainFiles(Long bissId, Long fileMainId) {
		// Passes null extParams as well, which replaces the shared extParams field with null.
		return this.explainFiles(bissId, fileMainId, null);
	}

	/**
	 * Fills the given workbook with the rows of one uploaded file that were stored with
	 * VALIDATE_STATE '02', page by page, including the ERROR_DETAIL text of each row.
	 */
	@Override
	public HSSFWorkbook generatedExcelErrorRecord(long fileUploadDetailId, long fileUploadMainId, HSSFWorkbook w) {
		long globalOldTimeMillis =System.currentTimeMillis();

		if(LOG.isDebugEnabled()){
			LOG.debug("构造错误数据，文件上传主表ID为："+fileUploadMainId);
			LOG.debug("构造错误数据，文件上传明细表ID为："+fileUploadDetailId);
			
		}
		FileUploadMain fileUploadMain = this.fileUploadMainDao.getByPrimaryKey(fileUploadMainId);
		List<CustomizationDetail> detais = this.customizationDetailDao.getByMainId(fileUploadMain.getCustomizationMainId());
		FileUploadDetail fileUploadDetail = this.fileUploadDetailDao.getByPrimaryKey(fileUploadDetailId);
		// Rows already fetched; page n covers rownum values current+1 to current+MAX_BATCH_COUNT,
		// for example 501 to 1000 when current is 500 and the batch size is 500.
		int current = 0;
		String sql = this.buildQuerySQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
		List<List<String>> result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, detais.size() + 1);// 多查询一列ERROR_DETAIL，多 1
		current += this.MAX_BATCH_COUNT;

		// 2.打开WORKBOOK
		int sheetCount = w.getNumberOfSheets();
		if(LOG.isDebugEnabled()){
			LOG.debug("Sheet数量为："+sheetCount);
			
		}

		// 3.开启循环，将数据保存到EXCEL中
		int recordCount = 0;// 总处理数量
		int sheetIndex = 0;// sheet页处理位置
		// The workbook must already hold enough sheets; POI's getSheetAt throws
		// IllegalArgumentException for an index past the last sheet.
		Sheet sheet = w.getSheetAt(sheetIndex);// 开始的sheet
		// The loop runs until getBatch returns null; an empty non-null list only moves the window
		// on to the next page.
		while (result != null) {
			if(LOG.isDebugEnabled())LOG.debug("本轮提取的错误数据为："+result.size());
			// 3.1判断是否需要换SHEET
			if (recordCount >= this.MAX_EXCEL_RECORD_COUNT) {
				// The limit is checked once per page, not per row, so a sheet can go past it: with
				// a limit of 1000 and pages of 300, the first sheet takes 1200 rows before the
				// switch.
				sheetIndex++;// 开启新的SHEET,写入数据。
				sheet = w.getSheetAt(sheetIndex);
				recordCount = 0;
			}
			// 3.2写入数据
			for (int j = 0; j < result.size(); j++) {
				// Rows are written from index 1 upward, leaving row 0 of each sheet for the
				// template's header.
				List<String> recordList = result.get(j);
				// 创建行

				Row row = sheet.createRow(recordCount + 1);
				for (int k = 0; k < recordList.size(); k++) {
					Cell cell = row.createCell(k);
					cell.setCellValue(recordList.get(k));

				}
				// recordCount is the row count of the current sheet only, and it goes back to 0 on
				// every sheet switch.
				recordCount++;
			}
			// 获取下一次提取数据
			sql = this.buildQuerySQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
			result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, detais.size() + 1);
			current += this.MAX_BATCH_COUNT;
		}
		if(LOG.isDebugEnabled())LOG.debug("错误数据提取处理完成");
		if(LOG.isDebugEnabled())LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
		if(LOG.isDebugEnabled())LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");
		
		return w;
	}

	/**
	 * Exports error rows of a claim upload into three consecutive sheet groups: accident rows like
	 * generatedExcelErrorRecord, then fee class rows, then fee detail rows, each from its own temp
	 * table.
	 */
	@Override
	public HSSFWorkbook generatedClaimExcelErrorRecord(long fileUploadDetailId, long fileUploadMainId, HSSFWorkbook w) {
		long globalOldTimeMillis =System.currentTimeMillis();

		if(LOG.isDebugEnabled()){
			LOG.debug("构造错误数据，文件上传主表ID为："+fileUploadMainId);
			LOG.debug("构造错误数据，文件上传明细表ID为："+fileUploadDetailId);
		}
		FileUploadMain fileUploadMain = this.fileUploadMainDao.getByPrimaryKey(fileUploadMainId);
		List<CustomizationDetail> detais = this.customizationDetailDao.getByMainId(fileUploadMain.getCustomizationMainId());
		FileUploadDetail fileUploadDetail = this.fileUploadDetailDao.getByPrimaryKey(fileUploadDetailId);
		int current = 0;
		String sql = this.buildQuerySQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
		List<List<String>> result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, detais.size() + 1);// 多查询一列ERROR_DETAIL，多 1
		current += this.MAX_BATCH_COUNT;

		// 2.打开WORKBOOK
		int sheetCount = w.getNumberOfSheets();
		if(LOG.isDebugEnabled()){
			LOG.debug("Sheet数量为："+sheetCount);
		}

		// 3.开启循环，将数据保存到EXCEL中
		int recordCount = 0;// 总处理数量
		int sheetIndex = 0;// sheet页处理位置
		Sheet sheet = w.getSheetAt(sheetIndex);// 开始的sheet
		while (result != null) {
			if(LOG.isDebugEnabled())LOG.debug("本轮提取的错误数据为："+result.size());
			// 3.1判断是否需要换SHEET
			if (recordCount >= this.MAX_EXCEL_RECORD_COUNT) {
				sheetIndex++;// 开启新的SHEET,写入数据。
				sheet = w.getSheetAt(sheetIndex);
				recordCount = 0;
			}
			// 3.2写入数据
			for (int j = 0; j < result.size(); j++) {
				List<String> recordList = result.get(j);
				// 创建行

				Row row = sheet.createRow(recordCount + 1);
				for (int k = 0; k < recordList.size(); k++) {
					Cell cell = row.createCell(k);
					cell.setCellValue(recordList.get(k));

				}
				recordCount++;
			}
			// 获取下一次提取数据
			sql = this.buildQuerySQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
			result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, detais.size() + 1);
			current += this.MAX_BATCH_COUNT;
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("开始处理费用分类信息sheet页导出错误数据");
			LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
			LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");
		}
		// The fee class rows go to the sheet after the last one used for accident rows, so if
		// accident rows spilled onto extra sheets, both fee sheets move right by the same number.
		sheetIndex++;
		sheet = w.getSheetAt(sheetIndex);
		recordCount = 0;
		current = 0;
		sql = this.buildClaimCataErrorSQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
		// Ten columns are requested: the nine fee class fields plus ERROR_DETAIL selected by
		// buildClaimCataErrorSQL.
		result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 10);
		current += this.MAX_BATCH_COUNT;
		// No sheet switching happens here; every fee class error row goes onto this one sheet,
		// whatever MAX_EXCEL_RECORD_COUNT is.
		while (result != null) {
			for (int j = 0; j < result.size(); j++) {
				List<String> recordList = result.get(j);
				// 创建行

				Row row = sheet.createRow(recordCount + 1);
				for (int k = 0; k < recordList.size(); k++) {
					Cell cell = row.createCell(k);
					cell.setCellValue(recordList.get(k));

				}
				recordCount++;
			}
			// 获取下一次提取数据
			sql = this.buildClaimCataErrorSQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
			result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 10);
			current += this.MAX_BATCH_COUNT;
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("处理费用分类信息sheet页导出错误数据结束，开始处理费用明细错误数据");
			LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
			LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");
		}
		sheetIndex++;
		sheet = w.getSheetAt(sheetIndex);
		recordCount = 0;
		current = 0;
		sql = this.buildClaimDetaiErrorSQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
		// Sixteen columns: the fifteen fee detail fields plus ERROR_DETAIL selected by
		// buildClaimDetaiErrorSQL.
		result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 16);
		current += this.MAX_BATCH_COUNT;
		while (result != null) {
			for (int j = 0; j < result.size(); j++) {
				List<String> recordList = result.get(j);
				// 创建行

				Row row = sheet.createRow(recordCount + 1);
				for (int k = 0; k < recordList.size(); k++) {
					Cell cell = row.createCell(k);
					cell.setCellValue(recordList.get(k));

				}
				recordCount++;
			}
			// 获取下一次提取数据
			sql = this.buildClaimDetaiErrorSQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT);
			result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 16);
			current += this.MAX_BATCH_COUNT;
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("错误数据提取处理完成");
			LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
			LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");
		}
		return w;
	}

	/**
	 * 使用POI读取Excel内容，并且分离action
	 */
	private Long explainAndStorgeUsePoi(File file, List<CustomizationDetail> detais, FileUploadDetail fileUploadDetail, FileUploadMain mian, Long bissId) {
		// Builds the insert statement once for the file, opens it with WorkbookFactory (which
		// detects the workbook format from the stream) and passes each of the first min(sheet
		// count, MAX_EXCEL_SHEET_COUNT) sheets to explainAndStongeSheet. The result is the sum of
		// the per-sheet counts.
		Long recordCount = 0L;
		
		
		if(LOG.isDebugEnabled()){
			LOG.debug("bissId："+bissId);
			LOG.debug("fileUploadDetail："+fileUploadDetail);
		}
		// 1.获得插入SQL
		String sqlStr = buildSQL(detais, fileUploadDetail, mian, bissId);
		
		
		if(LOG.isDebugEnabled()){
			LOG.debug("得到本次需要插入的SQL："+sqlStr);
			LOG.debug("开始解析文件");
		}
		// 全量读入流
		InputStream is = null;

		try {
		
			if(LOG.isDebugEnabled()){
				LOG.debug("判断文件是否存在："+file.exists());
			}
			is = new FileInputStream(file);
			if(LOG.isDebugEnabled()){
				LOG.debug("IO创建完成");
			}

			// 获取WORKBOOK
			Workbook wb = WorkbookFactory.create(is);
			if(LOG.isDebugEnabled()){
				LOG.debug("Excel文件打开");
			}

			int sheetCount = wb.getNumberOfSheets();
			if(LOG.isDebugEnabled()){
				LOG.debug("Sheet数量为："+sheetCount);
			}

			// For example, a 5-sheet file with MAX_EXCEL_SHEET_COUNT 3 has only sheets 0, 1 and 2
			// read.
			sheetCount = sheetCount > this.MAX_EXCEL_SHEET_COUNT ? this.MAX_EXCEL_SHEET_COUNT : sheetCount;
			if(LOG.isDebugEnabled()){
				LOG.debug("处理后Sheet数量为："+sheetCount);
			}


			for (int i = 0; i < sheetCount; i++) {
				Sheet sheet = wb.getSheetAt(i);
				if(LOG.isDebugEnabled()){
					LOG.debug("开始解析Sheet 名称为："+sheet.getSheetName());
				}
				// Every sheet is inserted with the same SQL, so all sheets must share one column
				// layout.
				recordCount = recordCount + this.explainAndStongeSheet(sheet, detais, sqlStr);
				if(LOG.isDebugEnabled()){
					LOG.debug(sheet.getSheetName() + "解析完成！");
				}

			}

		} catch (Throwable t) {
			// Any error, including a POI parse failure or a DAO exception, becomes a
			// ServiceException carrying the original message; batches already handed to
			// insertBatch are not undone here.
			LOG.error("读取文件异常", t);
			throw new ServiceException("执行文件解释出现异常" + t.getMessage());
		} finally {
			
			if(LOG.isDebugEnabled()){
				LOG.debug("执行完成");
			}

			// A failure while closing is only logged, so it cannot replace the exception or the
			// return value of the try block.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				LOG.error("关闭文件异常", e);
			}
		}

		return recordCount;
	}

	/**
	 * 使用POI读取Excel内容，并且分离Sheet
	 */
	private Long explainAndStorgeClaimPoi(File file, List<CustomizationDetail> detais, FileUploadDetail fileUploadDetail, FileUploadMain mian, Long bissId) {
		// Reads a claim workbook: sheet 0 goes through the generic customized insert, while sheets
		// 1 and 2 use fixed fee class and fee detail layouts tied to bissId. Only the sheet 0
		// count is returned.
		Long recordCount = 0L;// 结果集

		
		if(LOG.isDebugEnabled()){
			LOG.debug("bissId："+bissId);
			LOG.debug("fileUploadDetail："+fileUploadDetail);
		}
		// 1.获得插入SQL
		String sqlStr = buildSQL(detais, fileUploadDetail, mian, bissId);
		
		
		if(LOG.isDebugEnabled()){
			LOG.debug("得到本次需要插入的SQL："+sqlStr);
			
			LOG.debug("开始解析文件");
		}		// 全量读入流
		InputStream is = null;

		try {
			if(LOG.isDebugEnabled()){
				LOG.debug("判断文件是否存在："+file.exists());
			}
			is = new FileInputStream(file);
			if(LOG.isDebugEnabled()){
				LOG.debug("IO创建完成");
			}

			// 获取WORKBOOK
			Workbook wb = WorkbookFactory.create(is);
			if(LOG.isDebugEnabled()){
				LOG.debug("Excel文件打开");
			}

			int sheetCount = wb.getNumberOfSheets();
			if(LOG.isDebugEnabled()){
				LOG.debug("Sheet数量为："+sheetCount);
			}
			// With the default cap rule the fee sheets are read only when the file has at least
			// three sheets and MAX_EXCEL_SHEET_COUNT is at least 3.
			sheetCount = sheetCount > this.MAX_EXCEL_SHEET_COUNT ? this.MAX_EXCEL_SHEET_COUNT : sheetCount;
			if(LOG.isDebugEnabled()){
				LOG.debug("处理后Sheet数量为："+sheetCount);
			}


			// 取第一个sheet页
			{
				// Sheet 0 is read whatever the sheet count is; the generic parser also drops its
				// rows whose first cell is blank, because buildSQL picks the claim table for
				// function type 5.
				Sheet sheet = wb.getSheetAt(0);
				if(LOG.isDebugEnabled()){
					LOG.debug("开始解析Sheet 名称为："+sheet.getSheetName());
				}

				recordCount = recordCount + this.explainAndStongeSheet(sheet, detais, sqlStr);
				if(LOG.isDebugEnabled()){
					LOG.debug(sheet.getSheetName() + "解析完成！");
				}

			}
			// 解析剩余2sheet页
			if (sheetCount > 2) {
				{
					
				// Sheet positions are fixed: index 1 must hold fee classes and index 2 fee
				// details, whatever the sheets are named.
				Sheet sheet = wb.getSheetAt(1);
					
				if(LOG.isDebugEnabled()){
						LOG.debug("开始解析Sheet 名称为："+sheet.getSheetName());
				}
					// The count this returns is not used.
					this.explainAndStongeClassCost(sheet, bissId, fileUploadDetail);
				
				if(LOG.isDebugEnabled()){
					LOG.debug(sheet.getSheetName() + "解析完成！");
				}

				}

				{
					Sheet sheet = wb.getSheetAt(2);
					
					if(LOG.isDebugEnabled()){
							LOG.debug("开始解析Sheet 名称为："+sheet.getSheetName());
					}

					this.explainAndStongeCostDeatil(sheet, bissId, fileUploadDetail);
				
				
				if(LOG.isDebugEnabled()){
					LOG.debug(sheet.getSheetName() + "解析完成！");
				}

				}

			}
		} catch (Throwable t) {
			LOG.error("读取文件异常", t);
			throw new ServiceException("执行文件解释出现异常" + t.getMessage());
		} finally {

		if(LOG.isDebugEnabled()){
			LOG.debug("执行完成");
		}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				LOG.error("关闭文件异常", e);
			}
		}

		return recordCount;
	}

	// 解析费用分类sheet页
	@SuppressWarnings("deprecation")
	private Long explainAndStongeClassCost(Sheet sheet, Long bissId, FileUploadDetail fileUploadDetail) {
		// Inserts the fee class sheet row by row: the first present row is skipped as a header,
		// and the nine cells in columns 0 to 8 of each following row are bound in the order of the
		// column list below.
		long mOldTimeMillis = System.currentTimeMillis();// 起始时间，用于计时
		long recordCount = 0;// 总处理数量
		// 1.获取总行数量-
		// 2.返回
		int rows = sheet.getLastRowNum();
		// ID comes from a sequence, bissId and the detail ID are written into the SQL as quoted
		// literals, and ERROR_NUMBER is fixed at '0'. That leaves 10 placeholders: IN_FILE_SEQ
		// plus the nine fee fields.
		StringBuilder sq = new StringBuilder();
		sq.append("INSERT INTO ");
		sq.append(FUNCTION_TYPE_CLAIM_CATA_TABLE_NAME);
		sq.append("(ID");
		sq.append(",CLAIM_ACCEPT_INFO_ID");
		sq.append(",IN_FILE_SEQ");
		sq.append(",FILE_UPLOAD_DETAIL_ID");
		sq.append(",IMPORT_NUMBER");
		sq.append(",BILL_CODE");
		sq.append(",SEQ_NUMBER");
		sq.append(",SORT_TYPE");
		sq.append(",AMOUNT_MONEY");
		sq.append(",PAY_SELF");
		sq.append(",DEDUCTED_AMOUNT");
		sq.append(",REASON");
		sq.append(",EGO_SUM");
		
		sq.append(",ERROR_NUMBER");
		sq.append(")");
		
		sq.append("values ");
		sq.append("(S_CLAIM_FEE_CLASS_TEMP.NEXTVAL");
		sq.append(",'");
		sq.append(bissId);
		sq.append("',?");
		sq.append(",'");
		sq.append(fileUploadDetail.getId());
		sq.append("',?,?,?,?,?,?,?,?,?");
		sq.append(",'0')");

	
		String sql = sq.toString();
		if(LOG.isDebugEnabled()){
			LOG.debug("文件行数："+rows);
		}
		// The cap here is a hundred times the generic one; with MAX_EXCEL_RECORD_COUNT 500, at
		// most 50000 data rows are read.
		rows = rows > this.MAX_EXCEL_RECORD_COUNT * 100 ? this.MAX_EXCEL_RECORD_COUNT * 100 : rows;
		
		if(LOG.isDebugEnabled()){
			LOG.debug("处理后文件行数："+rows);
		}

		// The count returned is the capped last-row index, not the number of rows inserted; rows
		// that POI does not store are skipped by the iterator but still counted.
		recordCount = rows;
		// 记录列表
		List<List<Object>> data = new ArrayList<List<Object>>();

		int rowcount = 0;// 行计数器
		
		// Iterates only rows that exist in the sheet; the first of them is treated as the header
		// even if it is not at index 0.
		for (Row row : sheet) {
			if (rowcount == 0) {
				rowcount++;
				continue;
			}
			if (rowcount > rows) {
				break;
			}
			rowcount++;
			List<Object> deta = new ArrayList<Object>();
			// rowcount is 2 for the first data row, so the IN_FILE_SEQ value "Sheet|2" matches the
			// Excel row number as long as no rows are missing above it.
			deta.add(sheet.getSheetName() + "|" + rowcount);
			// 取每行中的每列的值
			for (int m = 0; m < 9; m++) {
			Cell cell = row.getCell(m);
			if (cell != null) {
				// Forcing string type lets numeric cells be read as text; getStringCellValue on a
				// numeric cell would otherwise throw IllegalStateException.
				cell.setCellType(Cell.CELL_TYPE_STRING);
				deta.add(cell.getStringCellValue().trim());
			} else {
				deta.add(null);
			}
			}
			data.add(deta);
			// 到达批量处理数量，对其进行批次处理
			if (rowcount % this.MAX_BATCH_COUNT == 0) {
				// Because rowcount starts at 2, the first flush holds one row less than the batch
				// size: with MAX_BATCH_COUNT 500 it fires after 499 data rows, and later flushes
				// hold 500.
				if(LOG.isDebugEnabled()){
					LOG.debug("开始保存记录");
				}

				this.explainFileDao.insertBatch(data, sql);
				data = new ArrayList<List<Object>>();

				if(LOG.isDebugEnabled()){
					LOG.debug("保存记录完成");
				}
			}

		}
		// 3.批次提交
		if (data.size() > 0) {

			// Flushes the remainder, for example the last 201 rows when 700 data rows meet a batch
			// size of 500.
			if(LOG.isDebugEnabled()){
				LOG.debug("开始最后一次保存记录");
			}
			this.explainFileDao.insertBatch(data, sql);

			if(LOG.isDebugEnabled()){
				LOG.debug("最后一次保存记录完成");
			}
			data = null;
		}
		// 4.计时完成，返回
		if(LOG.isDebugEnabled()){
			LOG.debug(sheet.getSheetName() + ",处理完成");
			LOG.debug("单次处理记录数：" + recordCount);
			LOG.debug("耗时：" + (System.currentTimeMillis() - mOldTimeMillis) + "毫秒");
			LOG.debug("耗时：" + ((System.currentTimeMillis() - mOldTimeMillis) / 1000.0) + "秒");
			mOldTimeMillis = System.currentTimeMillis();
		}
		return recordCount;

	}

	/**
	 * Same flow as the fee class parser, but for the fee detail sheet with fifteen cells (columns
	 * 0 to 14) per row and 16 placeholders in all, IN_FILE_SEQ included.
	 */
	@SuppressWarnings("deprecation")
	private Long explainAndStongeCostDeatil(Sheet sheet, Long bissId, FileUploadDetail fileUploadDetail) {
		long mOldTimeMillis = System.currentTimeMillis();// 起始时间，用于计时
		long recordCount = 0;// 总处理数量
		// 1.获取总行数量-
		// 2.返回
		int rows = sheet.getLastRowNum();
		StringBuilder sq = new StringBuilder();
		sq.append("INSERT INTO ");
		sq.append(FUNCTION_TYPE_CLAIM_DETAI_TABLE_NAME);
		sq.append("(ID");
		sq.append(", CLAIM_ACCEPT_INFO_ID");
		sq.append(", IN_FILE_SEQ");
		sq.append(",FILE_UPLOAD_DETAIL_ID");
		sq.append(",IMPORT_NUMBER");
		sq.append(",BILL_CODE");
		sq.append(",SEQ_NUMBER");
		sq.append(",PROJECT_CODE");
		sq.append(",PROJECT_NAME");
		sq.append(",SORT_TYPE");
		sq.append(",PRICE");
		sq.append(",LIABLE_EXPENSE");
		sq.append(",AMOUNT");
		sq.append(",UNIT");
		sq.append(",AMOUNT_MONEY");
		sq.append(",PAY_SELF");
		sq.append(",DEDUCTED_AMOUNT");
		sq.append(",REASON");
		sq.append(",EGO_SUM");
		
		sq.append(",ERROR_NUMBER");
		sq.append(")");
		sq.append("values ");
		sq.append("(S_CLAIM_FEE_INFO_TEMP.NEXTVAL");
		sq.append(",'");
		sq.append(bissId);
		sq.append("',?");
		sq.append(",'");
		sq.append(fileUploadDetail.getId());
		sq.append("'");
		// These fifteen placeholders follow the column list in order, from IMPORT_NUMBER to
		// EGO_SUM, so cell m is stored in the m-th of those columns.
		sq.append(",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'0')");
		String sql = sq.toString();
		if(LOG.isDebugEnabled()){
			LOG.debug("文件行数："+rows);
		}

		rows = rows > this.MAX_EXCEL_RECORD_COUNT * 100 ? this.MAX_EXCEL_RECORD_COUNT * 100 : rows;
		if(LOG.isDebugEnabled()){
			LOG.debug("处理后文件行数："+rows);
		}

		recordCount = rows;
		// 记录列表
		List<List<Object>> data = new ArrayList<List<Object>>();

		int rowcount = 0;// 行计数器

	
		for (Row row : sheet) {
			if (rowcount == 0) {
				rowcount++;
				continue;
			}
			if (rowcount > rows) {
				break;
			}
			rowcount++;
			List<Object> deta = new ArrayList<Object>();
			// Each bound row holds 16 values: the sheet-and-row tag, then the fifteen cell strings
			// or nulls.
			deta.add(sheet.getSheetName() + "|" + rowcount);
			// 取每行中的每列的值
			int m =0;
			for (m = 0; m < 15; m++) {
			Cell cell=row.getCell(m);
			if (cell != null) {
				cell.setCellType(Cell.CELL_TYPE_STRING);
				deta.add(cell.getStringCellValue().trim());
			} else {
				deta.add(null);
			}
			}
			data.add(deta);
			// 到达批量处理数量，对其进行批次处理
			if (rowcount % this.MAX_BATCH_COUNT == 0) {
				// Like the fee class parser, the first flush holds MAX_BATCH_COUNT minus one rows,
				// since rowcount is already 2 on the first data row.
				if(LOG.isDebugEnabled()){
					LOG.debug("开始保存记录");
				}

				this.explainFileDao.insertBatch(data, sql);
				data = new ArrayList<List<Object>>();

				if(LOG.isDebugEnabled()){
					LOG.debug("保存记录完成");
				}
			}

		}
		// 3.批次提交
		if (data.size() > 0) {
			if(LOG.isDebugEnabled()){
				LOG.debug("开始最后一次保存记录");
			}
			this.explainFileDao.insertBatch(data, sql);
			
			if(LOG.isDebugEnabled()){
				LOG.debug("最后一次保存记录完成");
			}
			data = null;
		}
		// 4.计时完成，返回
		if(LOG.isDebugEnabled()){
			LOG.debug(sheet.getSheetName() + ",处理完成");
			LOG.debug("单次处理记录数：" + recordCount);
			LOG.debug("耗时：" + (System.currentTimeMillis() - mOldTimeMillis) + "毫秒");
			LOG.debug("耗时：" + ((System.currentTimeMillis() - mOldTimeMillis) / 1000.0) + "秒");
			mOldTimeMillis = System.currentTimeMillis();
		}
		return recordCount;

	}

	/**
	 * 解析处理一个sheet页
	 * 
	 * @param sheet
	 * @param detais
	 * @param sqlStr
	 * @return 返回值为本SHEET处理的数据量
	 */
	@SuppressWarnings("deprecation")
	private Long explainAndStongeSheet(Sheet sheet, List<CustomizationDetail> detais, String sqlStr) {
		// Inserts one sheet with the SQL from buildSQL. Each row is bound as the sheet-and-row tag
		// followed by exactly detais.size() cell values from column 0 on, matching that SQL's
		// placeholders. The result is the capped row count, less any rows removed for a blank
		// first cell.
		long mOldTimeMillis = System.currentTimeMillis();// 起始时间，用于计时
		long recordCount = 0;// 总处理数量
		// 1.获取总行数量-
		// 2.返回
		int rows = sheet.getLastRowNum();
		if(LOG.isDebugEnabled()){
			LOG.debug("文件行数："+rows);
		}
		// The generic cap is MAX_EXCEL_RECORD_COUNT itself; for example, a last-row index of 1200
		// with a cap of 1000 reads 1000 data rows.
		rows = rows > this.MAX_EXCEL_RECORD_COUNT ? this.MAX_EXCEL_RECORD_COUNT : rows;
		int count = rows;

		if(LOG.isDebugEnabled()){
			LOG.debug("文件去掉空行处理开始，处理前总计行数为:" + rows);
		}

		// 理赔事故者清单：去掉首列为空的行
		if (sqlStr.indexOf(this.FUNCTION_TYPE_CLAIM_TABLE_NAME) != -1) {
			// Runs only for the claim accident table, detected by the table name appearing in the
			// SQL; the scan starts at index 0, so a header whose first cell is blank is also
			// removed.
			for (int i = 0; i <= count; i++) {

				if (sheet.getRow(i) != null) {
					// A first cell counts as empty when it is absent, blank after trim, or its
					// text is the literal word "null".
					if ((sheet.getRow(i).getCell(0) == null || "null".equals(sheet.getRow(i).getCell(0).toString().trim()) || "".equals(sheet.getRow(i).getCell(0).toString().trim()))) {
						sheet.getRow(i).getCell(i);
						rows = rows - 1;
						// Each removal lowers rows by one, so one fewer data row is read later;
						// the single row right after is moved up into the freed slot, and i steps
						// back so that slot is checked again.
						sheet.removeRow(sheet.getRow(i));
						sheet.shiftRows(i + 1, i + 1, -1);
						--i;
						--count;
					}
				}
			}

		}

		if(LOG.isDebugEnabled()){
			LOG.debug("文件处理后行数："+rows);
		}
		// 到此，去除空行责任完毕

		// 2.开启循环代码，记录列表。
		recordCount = rows;
		// 记录列表
		List<List<Object>> data = new ArrayList<List<Object>>();

		// Row numbering works as in the fee parsers: the header raises rowcount to 1, and the
		// first data row gets the tag "Sheet|2".
		int rowcount = 0;// 行计数器
			
		for (Row row :sheet) {
			if (rowcount == 0) {
				rowcount++;
				continue;
			}
			if (rowcount > rows) {
				break;
			}
			rowcount++;

			List<Object> deta = new ArrayList<Object>();
			deta.add(sheet.getSheetName() + "|" + rowcount);
			// 取每行中的每列的值
			for (int m = 0; m < detais.size(); m++) {
				// Column m maps to the m-th customization field, because buildSQL appends one
				// placeholder per detail in the same list order.
				Cell cell = row.getCell(m);

				if (cell != null) {
					cell.setCellType(Cell.CELL_TYPE_STRING);
					deta.add(cell.getStringCellValue().trim());
				} else {
					deta.add(null);
				}
			}
			data.add(deta);
			// 到达批量处理数量，对其进行批次处理
			if (rowcount % this.MAX_BATCH_COUNT == 0) {
				if(LOG.isDebugEnabled()){
					LOG.debug("开始保存记录");
				}

				// The SQL text is shared by all batches of the file, since bissId and the detail
				// ID are already written into it as literals.
				this.explainFileDao.insertBatch(data, sqlStr);
				data = new ArrayList<List<Object>>();
				if(LOG.isDebugEnabled()){
					LOG.debug("保存记录完成");
				}

			}

		}
		// 3.批次提交
		if (data.size() > 0) {

			if(LOG.isDebugEnabled()){
				LOG.debug("开始最后一次保存记录");
			}
			this.explainFileDao.insertBatch(data, sqlStr);
			if(LOG.isDebugEnabled()){
				LOG.debug("最后一次保存记录完成");
			}
			data = null;
		}
		// 4.计时完成，返回
		if(LOG.isDebugEnabled()){
			LOG.debug(sheet.getSheetName() + ",处理完成");
			LOG.debug("单次处理记录数：" + recordCount);
			LOG.debug("耗时：" + (System.currentTimeMillis() - mOldTimeMillis) + "毫秒");
			LOG.debug("耗时：" + ((System.currentTimeMillis() - mOldTimeMillis) / 1000.0) + "秒");

			mOldTimeMillis = System.currentTimeMillis();
		}
		return recordCount;
	}

	/**
	 * 构造查询错误记录的SQL
	 * 
	 * @param detais
	 * @param fileUploadDetail
	 * @param mian
	 * @param currentCount
	 * @param batchSize
	 */
	private String buildQuerySQL(List<CustomizationDetail> detais, FileUploadDetail fileUploadDetail, FileUploadMain mian, int currentCount, int batchSize) {
		// Builds one Oracle rownum page of error rows: the inner query selects the customization
		// fields in list order plus ERROR_DETAIL, the middle query numbers the rows, and the outer
		// filter keeps rownum_ in (currentCount, currentCount+batchSize]. The outer select * also
		// returns rownum_, placed after ERROR_DETAIL.
		StringBuilder sql = new StringBuilder();

		sql.append("select * ");
		sql.append("  from (");
		sql.append("select row_.*, rownum rownum_ ");
		sql.append(" from ( select ");
		int i = 0;
		// Fields are joined with commas, so an empty detail list leaves the select list starting
		// with ",ERROR_DETAIL" and the query will not parse.
		for (CustomizationDetail obj : detais) {
			if (i != 0) {
				sql.append(" , ");
			}
			i++;
			sql.append(obj.getCustomField());
		}
		
		sql.append(",ERROR_DETAIL ERROR_DETAIL from ");

		// Types 1 to 4 produce the same query on the contract table; only type 5 reads the claim
		// accident table.
		if (mian.getFunctionType().equals(FUNCTION_TYPE_CONTRACT)) {// 1
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" where  FILE_UPLOAD_DETAIL_ID='");
			sql.append(fileUploadDetail.getId());
			
			sql.append("' and VALIDATE_STATE='02'");
			sql.append(" order by ID");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_ADD)) {// 2
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" where  FILE_UPLOAD_DETAIL_ID='");
			sql.append(fileUploadDetail.getId());
			
			sql.append("' and VALIDATE_STATE='02'");
			sql.append(" order by ID");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_SUB)) {// 3
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" where  FILE_UPLOAD_DETAIL_ID='");
			sql.append(fileUploadDetail.getId());
			sql.append("' and VALIDATE_STATE='02'");
			sql.append(" order by ID");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_UPDATE)) {// 4
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" where  FILE_UPLOAD_DETAIL_ID='");
			sql.append(fileUploadDetail.getId());
			sql.append("' and VALIDATE_STATE='02'");
			sql.append(" order by ID");
		}

		else if (mian.getFunctionType().equals(FUNCTION_TYPE_SETTLEMENT)) {// 5
			sql.append(FUNCTION_TYPE_CLAIM_TABLE_NAME);
			sql.append(" where  FILE_UPLOAD_DETAIL_ID='");
			sql.append(fileUploadDetail.getId());
			sql.append("' and VALIDATE_STATE='02'");
			sql.append(" order by ID");
		}

		// Ordering by ID inside the numbered subquery keeps the pages stable, so consecutive
		// windows neither overlap nor skip rows while the table is unchanged.
		sql.append(" ) row_ )   where rownum_ >  ");
		sql.append(currentCount);
		sql.append("    and rownum_ <= ");
		sql.append(currentCount + batchSize);
		if(LOG.isDebugEnabled()){
			LOG.debug("构造的查询错误数据SQL为" + sql.toString());
		}
		
		return sql.toString();
	}

	/**
	 * Fee class error page: the table and columns are fixed, and only the detail ID and the rownum
	 * window change between calls.
	 */
	private String buildClaimCataErrorSQL(List<CustomizationDetail> detais, FileUploadDetail fileUploadDetail, FileUploadMain mian, int currentCount, int batchSize) {
		StringBuilder sql = new StringBuilder();

		// Nine fee class columns plus ERROR_DETAIL, in the same order as the fee class insert.
		sql.append(
				"select * " + "  from (" + "select row_.*, rownum rownum_ " + " from ( select IMPORT_NUMBER,BILL_CODE,SEQ_NUMBER,SORT_TYPE,AMOUNT_MONEY,PAY_SELF,DEDUCTED_AMOUNT,REASON,EGO_SUM");
		sql.append(",ERROR_DETAIL ERROR_DETAIL from ");

		sql.append(this.FUNCTION_TYPE_CLAIM_CATA_TABLE_NAME);
		sql.append(" where  FILE_UPLOAD_DETAIL_ID='");
		sql.append(fileUploadDetail.getId());
		sql.append("' and VALIDATE_STATE='02'");
		sql.append(" order by ID");

		sql.append(" ) row_ )   where rownum_ >  ");
		sql.append(currentCount);
		sql.append("    and rownum_ <= ");
		sql.append(currentCount + batchSize);
		if(LOG.isDebugEnabled()){
				LOG.debug("构造的查询错误数据SQL为" + sql.toString());
		}
		return sql.toString();
	}

	private String buildClaimDetaiErrorSQL(List<CustomizationDetail> detais, FileUploadDetail fileUploadDetail, FileUploadMain mian, int currentCount, int batchSize) {

		StringBuilder sql = new StringBuilder();
		// Fifteen fee detail columns plus ERROR_DETAIL, in the same order as the fee detail
		// insert.
		sql.append("select * " + "  from (" + "select row_.*, rownum rownum_ "
				+ " from ( select IMPORT_NUMBER,BILL_CODE,SEQ_NUMBER,PROJECT_CODE,PROJECT_NAME,SORT_TYPE,PRICE,LIABLE_EXPENSE,AMOUNT,UNIT,AMOUNT_MONEY,PAY_SELF,DEDUCTED_AMOUNT,REASON,EGO_SUM");
		sql.append(",ERROR_DETAIL ERROR_DETAIL from ");

		sql.append(this.FUNCTION_TYPE_CLAIM_DETAI_TABLE_NAME);
		sql.append(" where  FILE_UPLOAD_DETAIL_ID='");
		sql.append(fileUploadDetail.getId());
		sql.append("' and VALIDATE_STATE='02'");
		sql.append(" order by ID");
		sql.append(" ) row_ )   where rownum_ >  ");
		sql.append(currentCount);
		sql.append("    and rownum_ <= ");
		sql.append(currentCount + batchSize);
		if(LOG.isDebugEnabled()){
				LOG.debug("构造的查询错误数据SQL为" + sql.toString());
		}
		return sql.toString();
	}

	/**
	 * 构造插入用SQL
	 * 
	 * @param detais
	 * @param fileUploadDetail
	 * @param mian
	 * @return
	 */
	private String buildSQL(List<CustomizationDetail> detais, FileUploadDetail fileUploadDetail, FileUploadMain mian, Long bissId) {
		
		
		// Builds the insert for the generic parser. Fixed columns depend on the function type, the
		// customization fields follow in list order, and one placeholder is added per field after
		// the fixed values. For example, type 1 with three fields gives
		// "(S_RECOGNIZEE_INFO_TEMP.NEXTVAL,?,bissId,detailId,'0','custMainId',?,?,?)", so four
		// values are bound per row.
		if(LOG.isDebugEnabled()){
			LOG.debug("bissId："+bissId);
			LOG.debug("mian："+mian);
		}
		StringBuilder sql = new StringBuilder();

		sql.append("insert into ");
		// A null function type throws NullPointerException at this equals call.
		if (mian.getFunctionType().equals(FUNCTION_TYPE_CONTRACT)) {// 1
			sql.append(" ");
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" ");
			sql.append("(");
			sql.append("ID");
			sql.append(",");
			sql.append("IN_FILE_SEQ");
			sql.append(",");
			sql.append("INSURE_INFO_ID");
			sql.append(",");
			sql.append("FILE_UPLOAD_DETAIL_ID");
			sql.append(",");
			sql.append("ERROR_NUMBER");
			sql.append(",");
			sql.append("CUSTOMIZATION_ID");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_ADD)) {// 2
			sql.append(" ");
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" ");
			sql.append("(");
			sql.append("ID");
			sql.append(",");
			sql.append("IN_FILE_SEQ");
			sql.append(",");
			sql.append("INSURE_INFO_ID");
			sql.append(",");
			sql.append("FILE_UPLOAD_DETAIL_ID");
			sql.append(",");
			sql.append("ERROR_NUMBER");
			sql.append(",");
			sql.append("CHANGE_ID");
			sql.append(",");
			sql.append("CHANGE_TYPE");
			sql.append(",");
			sql.append("BUSINESS_TYPE");
			sql.append(",");
			sql.append("DATA_STATE");
			sql.append(",");
			sql.append("CUSTOMIZATION_ID");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_SUB)) {// 3
			sql.append(" ");
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" ");
			sql.append("(");
			sql.append("ID");
			sql.append(",");
			sql.append("IN_FILE_SEQ");
			sql.append(",");
			sql.append("INSURE_INFO_ID");
			sql.append(",");
			sql.append("FILE_UPLOAD_DETAIL_ID");
			sql.append(",");
			sql.append("ERROR_NUMBER");
			sql.append(",");
			sql.append("CHANGE_ID");
			sql.append(",");
			sql.append("CHANGE_TYPE");
			sql.append(",");
			sql.append("BUSINESS_TYPE");
			sql.append(",");
			sql.append("DATA_STATE");
			sql.append(",");
			sql.append("CUSTOMIZATION_ID");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_UPDATE)) {// 4
			sql.append(" ");
			sql.append(FUNCTION_TYPE_CONTRACT_TABLE_NAME);
			sql.append(" ");
			sql.append("(");
			sql.append("ID");
			sql.append(",");
			sql.append("IN_FILE_SEQ");
			sql.append(",");
			sql.append("INSURE_INFO_ID");
			sql.append(",");
			sql.append("FILE_UPLOAD_DETAIL_ID");
			sql.append(",");
			sql.append("ERROR_NUMBER");
			sql.append(",");
			sql.append("CHANGE_ID");
			sql.append(",");
			sql.append("CHANGE_TYPE");
			sql.append(",");
			sql.append("BUSINESS_TYPE");
			sql.append(",");
			sql.append("DATA_STATE");
			sql.append(",");
			sql.append("CUSTOMIZATION_ID");
		}

		else if (mian.getFunctionType().equals(FUNCTION_TYPE_SETTLEMENT)) {// 5
			sql.append(" ");
			sql.append(FUNCTION_TYPE_CLAIM_TABLE_NAME);
			sql.append(" ");
			sql.append("(");
			sql.append("ID");
			sql.append(",");
			sql.append("IN_FILE_SEQ");
			sql.append(",");
			sql.append("CLAIM_ACCEPT_INFO_ID");
			sql.append(",");
			sql.append("FILE_UPLOAD_DETAIL_ID");
			sql.append(",");
			sql.append("ERROR_NUMBER");
		}
		// Field names are written into the SQL as given, so they must be valid column names of the
		// chosen table.
		for (CustomizationDetail obj : detais) {

			sql.append(",");
			sql.append(obj.getCustomField());
		}
		sql.append(")");
		sql.append("values ");
		if (mian.getFunctionType().equals(FUNCTION_TYPE_CONTRACT)) {// 1
			sql.append("(");

			sql.append("S_RECOGNIZEE_INFO_TEMP.NEXTVAL");
			sql.append(",");
			sql.append("?");
			sql.append(",");
			// bissId and the detail ID are written unquoted, so both must be numeric; a null
			// bissId becomes the SQL word null.
			sql.append(bissId);
			sql.append(",");
			sql.append(fileUploadDetail.getId());
			sql.append(",");
			sql.append("'0'");
			sql.append(",");
			sql.append("'" + mian.getCustomizationMainId() + "'");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_ADD)) {// 2
			sql.append("(");
			sql.append("S_RECOGNIZEE_INFO_TEMP.NEXTVAL");
			sql.append(",");
			sql.append("?");
			sql.append(",");
			sql.append(bissId);
			sql.append(",");
			sql.append(fileUploadDetail.getId());
			sql.append(",");
			sql.append("'0'");
			sql.append(",");
			// Long.parseLong throws NumberFormatException when the business key is null or not a
			// whole number, which stops the import for types 2 to 4 before any file is opened.
			sql.append(Long.parseLong(mian.getBusinessKeyId()));
			sql.append(",");
			sql.append("'" + "2" + "'");// 变更类型
			sql.append(",");
			sql.append("'" + "2" + "'");// 业务类型
			sql.append(",");
			sql.append("'" + "0" + "'");// 数据状态
			sql.append(",");
			sql.append("'" + mian.getCustomizationMainId() + "'");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_SUB)) {// 3
			sql.append("(");
			sql.append("S_RECOGNIZEE_INFO_TEMP.NEXTVAL");
			sql.append(",");
			sql.append("?");
			sql.append(",");
			sql.append(bissId);
			sql.append(",");
			sql.append(fileUploadDetail.getId());
			sql.append(",");
			sql.append("'0'");
			sql.append(",");
			sql.append(Long.parseLong(mian.getBusinessKeyId()));
			sql.append(",");
			sql.append("'" + "3" + "'");// 变更类型
			sql.append(",");
			sql.append("'" + "2" + "'");// 业务类型
			sql.append(",");
			sql.append("'" + "2" + "'");// 数据状态
			sql.append(",");
			sql.append("'" + mian.getCustomizationMainId() + "'");
		} else if (mian.getFunctionType().equals(FUNCTION_TYPE_CHANEG_UPDATE)) {// 4
			sql.append("(");
			sql.append("S_RECOGNIZEE_INFO_TEMP.NEXTVAL");
			sql.append(",");
			sql.append("?");
			sql.append(",");
			sql.append(bissId);
			sql.append(",");
			sql.append(fileUploadDetail.getId());
			sql.append(",");
			sql.append("'0'");
			sql.append(",");
			sql.append(Long.parseLong(mian.getBusinessKeyId()));
			sql.append(",");
			sql.append("'" + "4" + "'");// 变更类型
			sql.append(",");
			sql.append("'" + "2" + "'");// 业务类型
			sql.append(",");
			sql.append("'" + "1" + "'");// 数据状态
			sql.append(",");
			sql.append("'" + mian.getCustomizationMainId() + "'");
		}

		else if (mian.getFunctionType().equals(FUNCTION_TYPE_SETTLEMENT)) {// 5
			sql.append("(");
			sql.append("S_CLAIM_ACCIDENTS_BILL_TEMP.NEXTVAL");
			sql.append(",");
			sql.append("?");
			sql.append(",");
			sql.append(bissId);
			sql.append(",");
			sql.append(fileUploadDetail.getId());
			sql.append(",");
			sql.append("'0'");
		}
		// The loop variable is not read; the loop adds one placeholder for each field appended to
		// the column list above.
		for (CustomizationDetail obj : detais) {
			sql.append(",");
			// 当前受限字段类型，需要先转string,后物理表字段类型再对应传入
			sql.append("?");
		}
		sql.append(")");
		if(LOG.isDebugEnabled()){
			LOG.debug("构造的插入临时表SQL为" + sql.toString());
		}
	
		return sql.toString();
	}

	private File loadFile(String fileName) {
		// Only builds the path object; whether the file exists is first checked when
		// FileInputStream opens it.
		File file = new File(fileName);
		if (file != null) {
			return file;
		} else {
			throw new ServiceException("未找到相应的文件，请联运维人员！");
		}
	}

	@Override
	public Timestamp authorizedBatchRecord(List<ClaimAccidentsInfo> authAccidents, User user, ClaimAcceptInfo ca,String remark) {
		// Writes one T_AUTH_HANDLE row per accident in batches of MAX_BATCH_COUNT. It returns a
		// Timestamp built from the elapsed milliseconds, so 1500 ms of work yields a Timestamp 1.5
		// seconds after the epoch.
		long mOldTimeMillis = System.currentTimeMillis();// 起始时间，用于计时
		long recordCount = 0;// 总处理数量
		StringBuilder sq = new StringBuilder();
		sq.append("INSERT INTO ");
		sq.append("T_AUTH_HANDLE");// 授权表
		sq.append("(ID");
		sq.append(",BATCH_ID");// 批次ID
		sq.append(",BATCH_CODE");// 批次编号
		sq.append(",ACCIDENT_ID");// 事故者ID
		sq.append(",SINGLE_CODE");// 单证号
		sq.append(",ACCEPT_STATE");// 受理状态
		sq.append(",ACCIDENT_STATE");// 事故者状态
		sq.append(",AUTH_FROM");// 授权人ID
		sq.append(",AUTH_TO");// 被授权人ID
		sq.append(",ORG_CODE");// 机构编码
		sq.append(",DEL_FLAG");// 删除标识
		sq.append(",CREATE_DATE");// 创建时间
		sq.append(",DATA_VERSION");// 数据版本号
		sq.append(",REMARK");// 备注
		sq.append(")");
		sq.append(" values ");
		// Thirteen placeholders after the sequence ID match the thirteen values added per accident
		// in the loop below, in the same order.
		sq.append("(S_T_AUTH_HANDLE.NEXTVAL");// ID
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?");
		sq.append(",?)");

		String sql = sq.toString();
		if(LOG.isDebugEnabled()){
			LOG.debug("转授权批量记录数据总数为:" + authAccidents.size() + "授权用户为:" + user.getUserId() + "被授权用户为:" + user.getAuthorizedUserId() + "批次案件号为:" + ca.getBatchCode());
		}

		// 记录列表
		List<List<Object>> data = new ArrayList<List<Object>>();

		int rowcount = 0;// 行计数器

		// Taken once, so every row written by one call gets the same CREATE_DATE.
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		// Here rowcount reaches 1 on the first accident, so every full batch holds exactly
		// MAX_BATCH_COUNT rows; an empty list inserts nothing.
		for (ClaimAccidentsInfo acc : authAccidents) {

			rowcount++;
			List<Object> deta = new ArrayList<Object>();
			deta.add(ca.getId());// 批次ID
			deta.add(ca.getBatchCode());// 批次编号
			deta.add(acc.getId());// 事故者ID
			deta.add(acc.getSingleCode());// 单证号
			deta.add(ca.getState());// 受理状态
			deta.add(acc.getState());// 事故者状态
			deta.add(user.getUserId());// 授权人ID
			deta.add(user.getAuthorizedUserId());// 被授权人ID
			deta.add(user.getOrganId());// 机构编码
			// Oracle stores an empty string as NULL, so DEL_FLAG and DATA_VERSION end up null.
			deta.add("");// 删除标识
			deta.add(ts);// 创建时间
			deta.add("");// 数据版本号
			deta.add(remark);// 备注
			data.add(deta);

			// 到达批量处理数量，对其进行批次处理
			if (rowcount % this.MAX_BATCH_COUNT == 0) {
				if(LOG.isDebugEnabled()){
					LOG.debug("开始保存记录");
				}
				this.explainFileDao.insertBatch(data, sql);
				data = new ArrayList<List<Object>>();

				if(LOG.isDebugEnabled()){
					LOG.debug("保存记录完成");
				}
			}

		}
		// 3.批次提交
		if (data.size() > 0) {

			if(LOG.isDebugEnabled()){
				LOG.debug("开始最后一次保存记录");
			}
			this.explainFileDao.insertBatch(data, sql);

			if(LOG.isDebugEnabled()){
				LOG.debug("最后一次保存记录完成");
			}
			data = null;
		}
		// 4.计时完成，返回
		if(LOG.isDebugEnabled()){
			LOG.debug(ca.getBatchCode() + "转授权操作批量入库处理完成");
			LOG.debug("单次处理记录数：" + recordCount);
			LOG.debug("耗时：" + (System.currentTimeMillis() - mOldTimeMillis) + "毫秒");
			LOG.debug("耗时：" + ((System.currentTimeMillis() - mOldTimeMillis) / 1000.0) + "秒");
		}
		return new Timestamp(System.currentTimeMillis() - mOldTimeMillis);
	}

	@Override
	public HSSFWorkbook getClaimAccidentExportFullAll(long fileUploadDetailId, long fileUploadMainId, HSSFWorkbook workbooks, String batchCode) {
		// Full export of a claim batch selected by batchCode from the view_full views: it renames
		// and fills the first sheet with accident rows, then writes fee class and fee detail rows,
		// each with a header row made here. Every group moves to the next sheet after
		// MAX_EXCEL_RECORD_COUNT rows.
		long globalOldTimeMillis =System.currentTimeMillis();

		if(LOG.isDebugEnabled()){
			LOG.debug("构造全量数据，文件上传主表ID为："+fileUploadMainId);
			LOG.debug("构造全量数据，文件上传明细表ID为："+fileUploadDetailId);
		}
		FileUploadMain fileUploadMain = this.fileUploadMainDao.getByPrimaryKey(fileUploadMainId);
		List<CustomizationDetail> detais = this.customizationDetailDao.getByMainId(fileUploadMain.getCustomizationMainId());
		FileUploadDetail fileUploadDetail = this.fileUploadDetailDao.getByPrimaryKey(fileUploadDetailId);
		int current = 0;
		// This overload reads view_full by batch code; the detail ID does not appear in its SQL.
		String sql = this.buildQuerySQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT, batchCode);
		// The first page asks for detais.size() columns, matching the customization fields that
		// the batch-code query selects.
		List<List<String>> result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, detais.size());
		current += this.MAX_BATCH_COUNT;

		// 2.打开WORKBOOK
		int sheetCount = workbooks.getNumberOfSheets();
		
		if(LOG.isDebugEnabled()){
			LOG.debug("Sheet数量为："+sheetCount);
		}

		// 3.开启循环，将数据保存到EXCEL中
		int recordCount = 0;// 总处理数量
		int sheetIndex = 0;// sheet页处理位置
		Sheet sheet = workbooks.getSheetAt(sheetIndex);// 开始的sheet

		// The template's first sheet is renamed, so the accident sheet's name does not depend on
		// the template.
		workbooks.setSheetName(sheetIndex, "事故者清单");

		while (result != null) {

			if(LOG.isDebugEnabled()){
				LOG.debug("本轮提取的全量数据为："+result.size());
			}
			// 3.1判断是否需要换SHEET
			if (recordCount >= this.MAX_EXCEL_RECORD_COUNT) {
				sheetIndex++;// 开启新的SHEET,写入数据。
				sheet = workbooks.getSheetAt(sheetIndex);
				if (sheetIndex == 0) {
					workbooks.getSheetName(sheetIndex);
				}
				recordCount = 0;
			}
			// 3.2写入数据
			for (int j = 0; j < result.size(); j++) {
				List<String> recordList = result.get(j);
				// 创建行
				Row row = sheet.createRow(recordCount + 1);
				for (int k = 0; k < recordList.size(); k++) {
					Cell cell = row.createCell(k);
					cell.setCellValue(recordList.get(k));
				}
				recordCount++;
			}
			// 获取下一次提取数据
			sql = this.buildQuerySQL(detais, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT, batchCode);
			result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, detais.size() + 1);
			current += this.MAX_BATCH_COUNT;
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("开始处理费用分类信息sheet页导出全量数据");
			LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
			LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");
		}
		
		
		

		// Fee class rows start on the sheet after the last accident sheet, so the template must
		// hold enough spare sheets for every group and its overflow.
		sheetIndex++;
		sheet = workbooks.getSheetAt(sheetIndex);
		workbooks.setSheetName(sheetIndex, "费用分类");
		// Nine titles in the same order as the columns selected by buildClaimCataFullSQL, written
		// into row 0 so that data rows start at row 1.
		String[] header = { "事故者清单序号" , "票据编号" , "序号", "类别" , "金额" ,   "自费金额",  "扣除金额" , "扣除原因", "自付金额"};
		recordCount = 0;
		current = 0;
		sql = this.buildClaimCataFullSQL(header, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT, batchCode);
		// The fee-class export query selects 9 columns and asks getBatch for 9. The fee-detail
		// query selects 15 and asks for 15.
		result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 9);
		current += this.MAX_BATCH_COUNT;

		// 创建行
		Row row = sheet.createRow(0);

		// Header titles are set only on the first fee class sheet; overflow sheets opened in the
		// loop below get data rows without a header.
		for (short i = 0; i < header.length; i++) {
			// 创建单元格
			Cell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(header[i]);
			cell.setCellValue(text);
		}
		while (result != null) {

			// 3.1判断是否需要换SHEET
			if (recordCount >= this.MAX_EXCEL_RECORD_COUNT) {
				sheetIndex++;// 开启新的SHEET,写入数据。
				sheet = workbooks.getSheetAt(sheetIndex);
				if (sheetIndex == 1) {
					workbooks.getSheetName(sheetIndex);
				}
				recordCount = 0;
			}
			// 3.2写入数据
			for (int j = 0; j < result.size(); j++) {
				List<String> recordList = result.get(j);
				// 创建行
				row = sheet.createRow(recordCount + 1);
				for (int k = 0; k < recordList.size(); k++) {
					Cell cell = row.createCell(k);
					cell.setCellValue(recordList.get(k));
				}
				recordCount++;
			}
			// 获取下一次提取数据
			sql = this.buildClaimCataFullSQL(header, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT, batchCode);
			result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 9);
			current += this.MAX_BATCH_COUNT;
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("处理费用分类信息sheet页导出全量数据结束，开始处理费用明细错误数据");
			LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
			LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");
		}

		sheetIndex++;
		sheet = workbooks.getSheetAt(sheetIndex);
		workbooks.setSheetName(sheetIndex, "费用明细");
		// Fifteen titles that line up with the fifteen columns of buildClaimDetaiFullSQL.
		String[] headers = { "事故者清单序号", "票据编号", "序号", "医疗目录编码", "项目名称","类别\t","单价", "自费比" , "数量","单位","金额","自费金额","扣除金额", "扣除原因","自付金额"};
		recordCount = 0;
		current = 0;
		sql = this.buildClaimDetaiFullSQL(headers, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT, batchCode);
		// Fifteen fee detail columns are requested, matching the query's select list.
		result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 15);
		current += this.MAX_BATCH_COUNT;

		// 创建行
		Row row2 = sheet.createRow(0);

		for (short i = 0; i < headers.length; i++) {
			// 创建单元格
			Cell cell2 = row2.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell2.setCellValue(text);
		}

		while (result != null) {

			// 3.1判断是否需要换SHEET
			if (recordCount >= this.MAX_EXCEL_RECORD_COUNT) {
				sheetIndex++;// 开启新的SHEET,写入数据。
				sheet = workbooks.getSheetAt(sheetIndex);
				if (sheetIndex == 2) {
					workbooks.getSheetName(sheetIndex);
				}
				recordCount = 0;
			}
			// 3.2写入数据
			for (int j = 0; j < result.size(); j++) {
				List<String> recordList = result.get(j);
				// 创建行
				row2 = sheet.createRow(recordCount + 1);
				for (int k = 0; k < recordList.size(); k++) {
					Cell cell2 = row2.createCell(k);
					cell2.setCellValue(recordList.get(k));
				}
				recordCount++;
			}
			// 获取下一次提取数据
			sql = this.buildClaimDetaiFullSQL(headers, fileUploadDetail, fileUploadMain, current, this.MAX_BATCH_COUNT, batchCode);
			result = this.explainFileDao.getBatch(sql, this.MAX_BATCH_COUNT, 15);
			current += this.MAX_BATCH_COUNT;
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("全量数据提取处理完成");
			LOG.debug("耗时："+(System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
			LOG.debug("耗时："+((System.currentTimeMillis()-globalOldTimeMillis)/1000.0)+"秒");
		}
		return workbooks;
	}

	private String buildQuerySQL(List<CustomizationDetail> detais, FileUploadDetail fileUploadDetail, FileUploadMain mian, int currentCount, int batchSize, String batchCode) {
		// Full-export page for function type 5: selects the customization fields from view_full
		// for one batch code, ordered by import_number, and keeps the same rownum window as the
		// error query. Other function types get no FROM source.
		StringBuilder sql = new StringBuilder();

		sql.append("select * ");
		sql.append("  from (");
		sql.append("select row_.*, rownum rownum_ ");
		sql.append(" from ( select ");
		int i = 0;
		for (CustomizationDetail obj : detais) {
			if (i != 0) {
				sql.append(" , ");
			}
			i++;
			sql.append(obj.getCustomField());
		}

		sql.append(" from ");

		if (mian.getFunctionType().equals(FUNCTION_TYPE_SETTLEMENT)) {// 5
			sql.append(" view_full ");
			sql.append(" where batch_code=");
			// The batch code is written in as an escaped string literal, never as a bind
			// parameter; see toSqlLiteral.
			sql.append(toSqlLiteral(batchCode));
			sql.append("order by  import_number asc");
		}

		sql.append(" ) row_ )   where rownum_ >  ");
		sql.append(currentCount);
		sql.append("    and rownum_ <= ");
		sql.append(currentCount + batchSize);

		if(LOG.isDebugEnabled()){
			LOG.debug("构造的查询全量数据SQL为" + sql.toString());
		}
		return sql.toString();
	}

	/**
	 * 批量SHEET全量导出
	 * 
	 * @param header
	 * @param fileUploadDetail
	 * @param mian
	 * @param currentCount
	 * @param batchSize
	 * @param batchCode
	 * @return
	 */
	private String buildClaimCataFullSQL(String[] header, FileUploadDetail fileUploadDetail, FileUploadMain mian, int currentCount, int batchSize, String batchCode) {
		// Fee class full-export page from view_full_fee_class, filtered by batch code; it selects
		// TYPE and never SORT_TYPE, and the header argument plays no part in the SQL.
		StringBuilder sql = new StringBuilder();

		sql.append("select * " + "  from (" + "select row_.*, rownum rownum_ "
				+ " from ( select IMPORT_NUMBER,BILL_CODE,seq_number,TYPE,AMOUNT_MONEY,PAY_SELF,DEDUCTED_AMOUNT,REASON,EGO_SUM");
		sql.append(" from ");
		sql.append("view_full_fee_class ");
		sql.append(" where batch_code=");
		sql.append(toSqlLiteral(batchCode));
		sql.append("order by  import_number asc");
		sql.append(" ) row_ )   where rownum_ >  ");
		sql.append(currentCount);
		sql.append("    and rownum_ <= ");
		sql.append(currentCount + batchSize);
		if(LOG.isDebugEnabled()){
			LOG.debug("构造的查询全量数据SQL为" + sql.toString());
		}
		return sql.toString();
	}

	private String buildClaimDetaiFullSQL(String[] headers, FileUploadDetail fileUploadDetail, FileUploadMain mian, int currentCount, int batchSize, String batchCode) {
		// Fee detail full-export page from view_full_fee_info, with the fifteen columns in the
		// same order as the headers array written by the caller.
		StringBuilder sql = new StringBuilder();

		sql.append("select * " + "  from (" + "select row_.*, rownum rownum_ "
				+ " from ( select IMPORT_NUMBER,BILL_CODE,seq_number,PROJECT_CODE,PROJECT_NAME,TYPE,PRICE,LIABLE_EXPENSE,AMOUNT,UNIT,AMOUNT_MONEY,PAY_SELF,DEDUCTED_AMOUNT,REASON,EGO_SUM");
		sql.append(" from ");
		sql.append(" view_full_fee_info ");
		sql.append(" where batch_code=");
		sql.append(toSqlLiteral(batchCode));
		sql.append("order by  import_number asc");
		sql.append(" ) row_ )   where rownum_ >  ");
		sql.append(currentCount);
		sql.append("    and rownum_ <= ");
		sql.append(currentCount + batchSize);
		if(LOG.isDebugEnabled()){
			LOG.debug("构造的查询错全量据SQL为" + sql.toString());
		}
		return sql.toString();
	}

	/**
	 * Turns a string into a quoted SQL literal by doubling each single quote, so AB'C becomes
	 * 'AB''C'.
	 */
	private static String toSqlLiteral(String value) {
		// A null value becomes the bare word null, and "batch_code=null" never matches a row, so
		// the export for that group stays empty.
		if (value == null) {
			return "null";
		}
		return "'" + value.replace("'", "''") + "'";
	}

}
