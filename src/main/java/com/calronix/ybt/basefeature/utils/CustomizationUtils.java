/*
 * Builds blank .xls import templates with Apache POI from lists of CustomizationDetail field
 * definitions, and holds lookup maps on one shared instance. Each template header row takes its
 * column titles from the details' display names in list order, attaches each field's remark as a
 * cell comment and gives required fields a bold, filled style. The claim variant builds one
 * field-driven sheet and adds two sheets with fixed headers unless the list ends with a YSSH
 * marker. The constructor fills the static maps, so the instance created at class load has set
 * them before getCustomtypeutils returns it.
 */
package com.calronix.ybt.basefeature.utils;

import com.calronix.ybt.basefeature.entity.CustomizationDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFComment;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class CustomizationUtils<T>{
	/**
	 * Created when the class loads; getCustomtypeutils returns this instance, and creating it runs
	 * the constructor that fills customMap and imMap.
	 */
	private static final CustomizationUtils customTypeUtils = new CustomizationUtils();
	/**
	 * Set to an empty map by the constructor and read by getTableName, so lookups return null
	 * until entries are put into the map returned by getCustomMap.
	 */
	private static Map customMap;
	/**
	 * Never assigned in this class, so getShowMap returns null.
	 */
	private static Map showMap;
	/**
	 * Maps a code such as "1101" to a map from column name to table name.
	 */
	private static Map imMap;
	/**
	 * Writes static fields, so every new instance replaces the customMap and imMap seen through
	 * all instances with fresh maps.
	 */
	public CustomizationUtils() {
		Map<String,Map<String,String>> map = new HashMap<String,Map<String,String>>();
		Map<String,String> mapL = new HashMap<String,String>();
		mapL.put("DATA_VERSION", "T_RECOGNIZEE_INFO");
		mapL.put("DEL_FLAG", "T_RECOGNIZEE_INFO");
		mapL.put("CREATE_USER", "T_RECOGNIZEE_INFO");
		mapL.put("CREATE_DATE", "T_RECOGNIZEE_INFO");
		mapL.put("MODIFY_USER", "T_RECOGNIZEE_INFO");
		mapL.put("MODIFY_DATE", "T_RECOGNIZEE_INFO");
		mapL.put("HOLDER_DATE", "T_RECOGNIZEE_INFO");
		mapL.put("VALIDATE_DATE", "T_RECOGNIZEE_INFO");
		mapL.put("HI_VALIDATE_DATE", "T_RECOGNIZEE_INFO");
		mapL.put("HI_END_DATE", "T_RECOGNIZEE_INFO");
		mapL.put("ID", "T_RECOGNIZEE_INFO");
		mapL.put("INSURE_INFO_ID", "T_RECOGNIZEE_INFO");
		mapL.put("HOUSEHOLD_NUMBER", "T_RECOGNIZEE_INFO");
		mapL.put("ORG_CODE", "T_CLAIM_BILL_INFO");
		mapL.put("ACCEPT_FLAG", "T_CLAIM_BILL_INFO");
		mapL.put("CLAIM_ACCEPT_INFO_ID", "T_CLAIM_BILL_INFO");
		mapL.put("CLAIM_ACCIDENTS_INFO_ID", "T_CLAIM_BILL_INFO");
		mapL.put("NO_ACCEPT_REASON", "T_CLAIM_BILL_INFO");
		// All four codes point at the same inner map object, so a change made through one code's
		// entry shows under the other three.
		map.put("1101", mapL);
		map.put("1102", mapL);
		map.put("1103", mapL);
		map.put("1301", mapL);
		customMap = new HashMap<String,String>();
		imMap = map;
	}
	public Map getCustomMap() {
		return customMap;
	}
	public Map getShowMap() {
		return showMap;
	}
	public Map getImMap() {
		return imMap;
	}
	/**
	 * 生成导入模板，共三个工作表，表头为各字段显示名，批注为字段说明
	 * @param list
	 * @param sheetN
	 * @return
	 */
	public HSSFWorkbook generatedExcelTemplate(List<CustomizationDetail> list,String sheetN){
		// Builds a new workbook on each call and only returns it; the caller is responsible for
		// writing it out.
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = null;
		//必填字段样式：加粗字体、填充背景
		HSSFCellStyle cs = workbook.createCellStyle();
		cs.setFillForegroundColor((short) 40);
		cs.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		cs.setBorderBottom(HSSFCellStyle.BORDER_THIN); //下边框
		cs.setBorderLeft(HSSFCellStyle.BORDER_THIN);//左边框
		cs.setBorderRight(HSSFCellStyle.BORDER_THIN);//右边框
		cs.setBorderTop(HSSFCellStyle.BORDER_THIN);//上边框
		cs.setAlignment(HSSFCellStyle.ALIGN_CENTER); //居中
		HSSFFont font = workbook.createFont();
		font.setColor((short) 20);
		font.setFontHeightInPoints((short)12);
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		// Repeats the same header on three sheets named sheetN plus 1 to 3, e.g. "Data" gives
		// Data1, Data2 and Data3.
		for(int i=0;i<3;i++){
			sheet = workbook.createSheet(sheetN+(i+1));
			sheet.setDefaultColumnWidth(new Integer(15).shortValue());
			HSSFRow row = sheet.createRow(new Integer(0));
			// Column index follows list order and restarts at 0 on each sheet.
			int index=0;
			for(CustomizationDetail detail : list){
				HSSFCell cell = row.createCell(new Integer(index));
				HSSFRichTextString text = new HSSFRichTextString(detail.getDisplayName());
				cell.setCellValue(text);
				// Only an isRequired value of exactly "Y" applies the style; null or any other
				// value keeps the default. The font is set on the single shared style, so every
				// required cell in the workbook gets it, and repeating the call has the same
				// effect as setting it once.
				if("Y".equals(detail.getIsRequired())){
					cell.setCellStyle(cs);
					cs.setFont(font);
				}
				index++;
				HSSFPatriarch patriarch = sheet.createDrawingPatriarch();    
				// The anchor arguments give offsets, then start column 4 and row 2, end column 6
				// and row 5, so every comment box has the same placement and size; setCellComment
				// is what ties it to this cell.
				HSSFComment comment = patriarch.createComment(new HSSFClientAnchor(0,0,0,0,(short) 4,2,(short) 6,5)); 
				text = new HSSFRichTextString(detail.getFieldRemark());    
				comment.setString(text);    
				comment.setAuthor("system");    
				cell.setCellComment(comment); 
			}
		}
		return workbook;
	}
	
	/**
	 * 生成理赔导入模板；列表末项为YSSH时将其移除，且不生成费用分类、费用明细工作表
	 * @param list
	 * @return
	 */
	public HSSFWorkbook generatedClaimExcelTemplate(List<CustomizationDetail> list){
		// Only the first sheet's columns come from the list; the two expense sheets below use
		// fixed titles with no style and no comments.
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = null;
		//必填字段样式：加粗字体、填充背景
		HSSFCellStyle cs = workbook.createCellStyle();
		cs.setFillForegroundColor((short) 40);
		cs.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		cs.setBorderBottom(HSSFCellStyle.BORDER_THIN); //下边框
		cs.setBorderLeft(HSSFCellStyle.BORDER_THIN);//左边框
		cs.setBorderRight(HSSFCellStyle.BORDER_THIN);//右边框
		cs.setBorderTop(HSSFCellStyle.BORDER_THIN);//上边框
		cs.setAlignment(HSSFCellStyle.ALIGN_CENTER); //居中
		HSSFFont font = workbook.createFont();
		font.setColor((short) 20);
		font.setFontHeightInPoints((short)12);
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		sheet = workbook.createSheet("事故者清单");
		sheet.setDefaultColumnWidth(new Integer(15).shortValue());
		HSSFRow row = sheet.createRow(new Integer(0));
		int index=0;
		boolean ydzh=true;
		// The list must be non-empty because its last element is read first; an empty list makes
		// list.get(-1) throw. When the marker is found it is removed from the caller's list, so
		// that list must be modifiable and is one element shorter afterwards.
		if(list.get(list.size()-1).getSimpleVal()!=null&&list.get(list.size()-1).getSimpleVal().equals("YSSH")){
			ydzh=false;
			list.remove(list.size()-1);
		}
		for(CustomizationDetail detail : list){
			HSSFCell cell = row.createCell(new Integer(index));
			HSSFRichTextString text = new HSSFRichTextString(detail.getDisplayName());
			cell.setCellValue(text);
			if("Y".equals(detail.getIsRequired())){
				cell.setCellStyle(cs);
				cs.setFont(font);
			}
			index++;
			HSSFPatriarch patriarch = sheet.createDrawingPatriarch();    
			HSSFComment comment = patriarch.createComment(new HSSFClientAnchor(0,0,0,0,(short) 4,2,(short) 6,5)); 
			text = new HSSFRichTextString(detail.getFieldRemark());    
			comment.setString(text);    
			comment.setAuthor("system");    
			cell.setCellComment(comment); 
		}
		// With no marker, 费用分类 gets columns 0 to 8 and 费用明细 gets columns 0 to 14; both start with
		// the 事故者清单序号 and 票据编号 columns.
		if(ydzh){
			sheet = workbook.createSheet("费用分类");
			sheet.setDefaultColumnWidth(new Integer(15).shortValue());
			row = sheet.createRow(new Integer(0));
			HSSFCell cell = row.createCell(new Integer(0));
			HSSFRichTextString text = new HSSFRichTextString("事故者清单序号");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(1));
			text = new HSSFRichTextString("票据编号");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(2));
			text = new HSSFRichTextString("序号");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(3));
			text = new HSSFRichTextString("类别");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(4));
			text = new HSSFRichTextString("金额");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(5));
			text = new HSSFRichTextString("自费金额");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(6));
			text = new HSSFRichTextString("扣除金额");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(7));
			text = new HSSFRichTextString("扣除原因");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(8));
			text = new HSSFRichTextString("自付金额");
			cell.setCellValue(text);
			sheet = workbook.createSheet("费用明细");
			sheet.setDefaultColumnWidth(new Integer(15).shortValue());
			row = sheet.createRow(new Integer(0));
			cell = row.createCell(new Integer(0));
			text = new HSSFRichTextString("事故者清单序号");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(1));
			text = new HSSFRichTextString("票据编号");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(2));
			text = new HSSFRichTextString("序号");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(3));
			text = new HSSFRichTextString("医疗目录编码");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(4));
			text = new HSSFRichTextString("项目名称");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(5));
			text = new HSSFRichTextString("类别");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(6));
			text = new HSSFRichTextString("单价");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(7));
			text = new HSSFRichTextString("自费比");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(8));
			text = new HSSFRichTextString("数量");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(9));
			text = new HSSFRichTextString("单位");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(10));
			text = new HSSFRichTextString("金额");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(11));
			text = new HSSFRichTextString("自费金额");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(12));
			text = new HSSFRichTextString("扣除金额");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(13));
			text = new HSSFRichTextString("扣除原因");
			cell.setCellValue(text);
			cell = row.createCell(new Integer(14));
			text = new HSSFRichTextString("自付金额");
			cell.setCellValue(text);
		}
		return workbook;
	}
	
	/**
	 * Returns null for any type not in customMap, which covers every type while the map is still
	 * empty.
	 */
	public String getTableName(String type){
		return (String)customMap.get(type);
	}
	
	public static CustomizationUtils getCustomtypeutils() {
		return customTypeUtils;
	}
}
