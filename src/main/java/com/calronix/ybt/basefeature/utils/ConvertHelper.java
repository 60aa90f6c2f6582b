/*
 * Reads binary Excel (.xls) workbooks through Apache POI's HSSF API and turns each data row into a
 * domain object: a disease, a claim policy config, a medical treatment or a treatment link. The
 * four wrapper methods each call the matching parser and turn an IOException into a printed stack
 * trace and a null result. Callers must therefore tell null (the stream could not be read) apart
 * from an empty list (no data rows). Every parser opens the stream as a POIFS file system, skips
 * row 0 of each sheet it reads, maps cells to fields by fixed column position, and closes the
 * stream after the last row.
 */
package com.calronix.ybt.basefeature.utils;

import com.calronix.ybt.basefeature.entity.Disease;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentLink;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Has no fields; calls share nothing but the streams passed in, and each parser consumes its
 * stream to the end.
 */
public class ConvertHelper {

    /**
     * Only IOException is caught here; runtime exceptions from cell reading (see the numeric
     * fallbacks below) still reach the caller.
     */
    public static List ConvertVoFormExcel(InputStream in)  {
        List list = null;
        try {
            list = ConvertExcelStreamToVO(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same contract as the disease wrapper: null on IOException, otherwise the parser's list,
     * possibly empty.
     */
    public static List ConvertClaimPolicyCfgFormExcel(InputStream in)  {
        List list = null;
        try {
            list = ConvertExcelStreamToClaimPolicyCfg(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same contract as the other wrappers, but the treatments parser reads only the first sheet.
     */
    public static List ConvertTreatmentsFormExcel(InputStream in)  {
        List list = null;
        try {
            list = ConvertExcelStreamToTreatments(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same contract as the other wrappers, wrapping the two-column link parser.
     */
    public static List ConvertLinkFormExcel(InputStream in)  {
        List list = null;
        try {
            list = ConvertExcelStreamToLink(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads every sheet of the workbook, so rows from all sheets end up in one list in sheet
     * order. Columns are ICD code, name and remark at indexes 0 to 2. A sheet holding only its
     * header row, or no rows at all, adds nothing.
     */
    public static List<Disease> ConvertExcelStreamToVO(InputStream in) throws IOException {
        List<Disease> list = new ArrayList<>();
        int rowSize = 0;
        POIFSFileSystem fs = new POIFSFileSystem(in);
        HSSFWorkbook wb = new HSSFWorkbook(fs);
        HSSFRow row = null;
        HSSFCell cell = null;
        Disease vo = null;
        String tempString = "";

        for (int sheetIndex = 0; sheetIndex < wb.getNumberOfSheets(); sheetIndex++) {
            HSSFSheet st = wb.getSheetAt(sheetIndex);
            /*
                Excel文件有一行标题行
                Excel内容从第二行开始
             */
            for (int rowIndex = 1; rowIndex <= st.getLastRowNum(); rowIndex++) {
                // getRow returns null for rows that were never written, so gaps inside a sheet are
                // skipped rather than producing empty objects.
                row = st.getRow(rowIndex);
                if (row == null) {
                    continue;
                }

                short s = 0;
                int tempRowSize = row.getLastCellNum() + 1;
                if (tempRowSize > rowSize) {
                    rowSize = tempRowSize;
                }

                vo = new Disease();


                // Cells are addressed by position only; inserting or reordering a column in the
                // spreadsheet shifts every later field.
                cell = row.getCell(s);
                if (cell != null) {
                    /*
                        ICD编码
                    */
                    try {
                        // getStringCellValue throws for a numeric cell, so the catch below is the
                        // path for codes that Excel stored as numbers.
                        vo.setIcd(cell.getStringCellValue().trim());
                    } catch (Exception e) {
                        // Numeric codes go through intValue, which drops the fraction: 12.7
                        // becomes "12", and values past the int range saturate at
                        // Integer.MAX_VALUE.
                        vo.setIcd(Integer.toString(Double.valueOf(cell.getNumericCellValue()).intValue()).trim());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setIcdName(cell.getStringCellValue());
                    } catch (Exception e) {
                        // Unlike the code column, other numeric text keeps Double.toString's form,
                        // so a cell holding 5 becomes "5.0".
                        vo.setIcdName(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setRemark(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setRemark(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }


                s++;
                // Added even when every cell was missing; such a row yields a Disease with its
                // fields left unset.
                list.add(vo);

                row = null;
            }
        }

        // Reached only after all sheets were read; if parsing throws, the stream is left for the
        // caller to close.
        in.close();
        return list;
    }


    /**
     * Reads every sheet. Columns 0 to 8 are policy code, policy org, TPA id, agreement
     * description, batch and accident automatic quotas, audit user, sign user and shunting. Only
     * the policy code is trimmed.
     */
    public static List<ClaimPolicyCfg> ConvertExcelStreamToClaimPolicyCfg(InputStream in) throws IOException {
        List<ClaimPolicyCfg> list = new ArrayList<>();
        int rowSize = 0;
        POIFSFileSystem fs = new POIFSFileSystem(in);
        HSSFWorkbook wb = new HSSFWorkbook(fs);
        HSSFRow row = null;
        HSSFCell cell = null;
        ClaimPolicyCfg vo = null;
        String tempString = "";

        for (int sheetIndex = 0; sheetIndex < wb.getNumberOfSheets(); sheetIndex++) {
            HSSFSheet st = wb.getSheetAt(sheetIndex);
            /*
                Excel文件有一行标题行
                Excel内容从第二行开始
             */
            for (int rowIndex = 1; rowIndex <= st.getLastRowNum(); rowIndex++) {
                // As in the other parsers, rows that were never written come back null and are
                // skipped.
                row = st.getRow(rowIndex);
                if (row == null) {
                    continue;
                }

                short s = 0;
                int tempRowSize = row.getLastCellNum() + 1;
                if (tempRowSize > rowSize) {
                    rowSize = tempRowSize;
                }

                vo = new ClaimPolicyCfg();

                cell = row.getCell(s);
                if (cell != null) {
                    /*
                        保险合同编码
                    */
                    try {
                        // Switching the cell to string type first lets numeric entries be read as
                        // text through the try branch. The switch changes the cell in the
                        // in-memory workbook, which is discarded once the method returns.
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        vo.setPolicyCode(cell.getStringCellValue().trim());
                    } catch (Exception e) {
                        // Numeric fallback that keeps only the integer part, as in the disease
                        // code column.
                        vo.setPolicyCode(Integer.toString(Double.valueOf(cell.getNumericCellValue()).intValue()).trim());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        // Policy org is stored untrimmed, so spaces around the cell text are kept.
                        vo.setPolicyOrg(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setPolicyOrg(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        vo.setTpaId(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setTpaId(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }


                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        vo.setAgreementDesc(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setAgreementDesc(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        // Quotas are kept as strings here; nothing in this method checks that they
                        // are numeric.
                        vo.setBatchAutomaticQuota(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setBatchAutomaticQuota(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }


                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        vo.setAccidentsAutomaticQuota(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setAccidentsAutomaticQuota(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }


                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        vo.setAuditUser(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setAuditUser(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        vo.setSignUser(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setSignUser(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                        vo.setShunting(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setSignUser(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                // One object is added per non-null row, even when every column was absent.
                list.add(vo);

                row = null;
            }
        }

        // Closed only on success, as in the disease parser.
        in.close();
        return list;
    }

    /**
     * Reads every sheet and takes two columns: column 0 is the target treatment number and column
     * 1 the origin, both trimmed. Any cells beyond column 1 are ignored.
     */
    public static List<MedicalTreatmentLink> ConvertExcelStreamToLink(InputStream in) throws IOException {
        List<MedicalTreatmentLink> list = new ArrayList<>();
        int rowSize = 0;
        POIFSFileSystem fs = new POIFSFileSystem(in);
        HSSFWorkbook wb = new HSSFWorkbook(fs);
        HSSFRow row = null;
        HSSFCell cell = null;
        MedicalTreatmentLink vo = null;
        String tempString = "";

        for (int sheetIndex = 0; sheetIndex < wb.getNumberOfSheets(); sheetIndex++) {
            HSSFSheet st = wb.getSheetAt(sheetIndex);
            /*
                Excel文件有一行标题行
                Excel内容从第二行开始
             */
            for (int rowIndex = 1; rowIndex <= st.getLastRowNum(); rowIndex++) {
                // Rows that were never written are skipped, so a blank row in a sheet produces no
                // link.
                row = st.getRow(rowIndex);
                if (row == null) {
                    continue;
                }

                short s = 0;
                int tempRowSize = row.getLastCellNum() + 1;
                if (tempRowSize > rowSize) {
                    rowSize = tempRowSize;
                }

                vo = new MedicalTreatmentLink();


                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        // Text cells keep their content apart from trimming.
                        vo.setTargetMedicalTreatmentsNum2(cell.getStringCellValue().trim());
                    } catch (Exception e) {
                        // Numbers stored as numeric cells lose any fraction: 1001.0 becomes
                        // "1001".
                        vo.setTargetMedicalTreatmentsNum2(Integer.toString(Double.valueOf(cell.getNumericCellValue()).intValue()).trim());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setOriginMedicalTreatmentsNum2(cell.getStringCellValue().trim());
                    } catch (Exception e) {
                        // Same integer conversion as the target column, so both ends of a link
                        // come out formatted alike.
                        vo.setOriginMedicalTreatmentsNum2(Integer.toString(Double.valueOf(cell.getNumericCellValue()).intValue()).trim());
                    }
                }

                s++;
                list.add(vo);

                row = null;
            }
        }

        // Closed only after every sheet was read.
        in.close();
        return list;
    }

    /**
     * Reads seventeen columns, 0 to 16, into a MedicalTreatments. String fields use the
     * text-then-number pattern. The six price columns (4, 5 and 10 to 14) are parsed as doubles.
     */
    public static List<MedicalTreatments> ConvertExcelStreamToTreatments(InputStream in) throws IOException {
        List<MedicalTreatments> list = new ArrayList<>();
        int rowSize = 0;
        POIFSFileSystem fs = new POIFSFileSystem(in);
        HSSFWorkbook wb = new HSSFWorkbook(fs);
        HSSFRow row = null;
        HSSFCell cell = null;
        MedicalTreatments vo = null;
        String tempString = "";

        // only the first sheet is read
        for (int sheetIndex = 0; sheetIndex < 1; sheetIndex++) {
            // getSheetAt(0) reads only the first sheet, so treatment rows placed on later sheets
            // are not imported.
            HSSFSheet st = wb.getSheetAt(sheetIndex);
            /*
                Excel文件有一行标题行
                Excel内容从第二行开始
             */
            for (int rowIndex = 1; rowIndex <= st.getLastRowNum(); rowIndex++) {
                // Rows that were never written are skipped.
                row = st.getRow(rowIndex);
                if (row == null) {
                    continue;
                }

                short s = 0;
                int tempRowSize = row.getLastCellNum() + 1;
                if (tempRowSize > rowSize) {
                    rowSize = tempRowSize;
                }

                vo = new MedicalTreatments();


                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        // List number is trimmed and falls back to a truncated integer, like the
                        // other code columns.
                        vo.setListNumber(cell.getStringCellValue().trim());
                    } catch (Exception e) {
                        vo.setListNumber(Integer.toString(Double.valueOf(cell.getNumericCellValue()).intValue()).trim());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        // Name, sort and reimbursement level are stored as the cell text without
                        // trimming.
                        vo.setMedicalName(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setMedicalName(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setMedicalSort(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setMedicalSort(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setReimbursementLevel(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setReimbursementLevel(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        // Price accepts text cells that parse as numbers, for example "12.50"
                        // giving 12.5. A numeric cell throws from getStringCellValue and is read
                        // directly in the catch.
                        vo.setPrice(Double.parseDouble(cell.getStringCellValue()));
                    } catch (Exception e) {
                        // If a text cell does not parse, for example "abc", this call also throws
                        // on the string cell. That exception is not an IOException, so it passes
                        // through the wrapper to the caller.
                        vo.setPrice(cell.getNumericCellValue());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setLiableExpense(Double.parseDouble(cell.getStringCellValue()));
                    } catch (Exception e) {
                        vo.setLiableExpense(cell.getNumericCellValue());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setUnit(cell.getStringCellValue());
                    } catch (Exception e) {
                        // Unit and spec numbers come out in Double.toString form, for example 10
                        // becomes "10.0".
                        vo.setUnit(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setSpec(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setSpec(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setBetakeGenre(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setBetakeGenre(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        // The limited flag is kept as raw text, with numeric cells turned into
                        // strings such as "1.0".
                        vo.setLimitedFlag(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setLimitedFlag(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        // Limited price and the four regional limits (province, city, county,
                        // town) in columns 11 to 14 follow the same parse-or-numeric rule as
                        // price.
                        vo.setLimitedPrice(Double.parseDouble(cell.getStringCellValue()));
                    } catch (Exception e) {
                        vo.setLimitedPrice(cell.getNumericCellValue());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setProvinceLimitedPrice(Double.parseDouble(cell.getStringCellValue()));
                    } catch (Exception e) {
                        vo.setProvinceLimitedPrice(cell.getNumericCellValue());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setCityLimitedPrice(Double.parseDouble(cell.getStringCellValue()));
                    } catch (Exception e) {
                        vo.setCityLimitedPrice(cell.getNumericCellValue());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setCountyLimitedPrice(Double.parseDouble(cell.getStringCellValue()));
                    } catch (Exception e) {
                        vo.setCountyLimitedPrice(cell.getNumericCellValue());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setTownLimitedPrice(Double.parseDouble(cell.getStringCellValue()));
                    } catch (Exception e) {
                        vo.setTownLimitedPrice(cell.getNumericCellValue());
                    }
                }

                s++;
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        // Column 15, kept as text, or a string such as "0.0" when the cell holds a
                        // number.
                        vo.setIsReasonable(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setIsReasonable(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                //remark
                s++;
                // Column 16 is the last one read; any cells to its right are ignored.
                cell = row.getCell(s);
                if (cell != null) {
                    try {
                        vo.setRemark(cell.getStringCellValue());
                    } catch (Exception e) {
                        vo.setRemark(Double.valueOf(cell.getNumericCellValue()).toString());
                    }
                }

                s++;
                // Each non-null row yields one object, even when all seventeen cells were absent.
                list.add(vo);

                row = null;
            }
        }

        // Closed only once the first sheet has been read completely.
        in.close();
        return list;
    }
}
