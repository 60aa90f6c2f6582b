/*
 * Prepares claim print output: it fills JasperReports templates into PDF compensation detail
 * sheets, builds parameter maps for claim-list and compensation-notice templates, and sends
 * seal-print requests to a core service over HTTP. Detail sheets take one of two paths: a single
 * record is streamed straight to the caller's stream, or every record is written to its own PDF in
 * a fresh UUID-named folder under the configured storage path and the PDFs are then merged into
 * one file by mergePdfFiles. Data comes from the injected DAOs and services, and dates and amounts
 * shown on the forms go through the static helpers formatDateShort and formatBigDecimalShort.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.PrintAccidentsInfo;
import com.calronix.ybt.claim.entity.PrintClaimInfo;
import com.calronix.ybt.claim.entity.PrintCompensateBill;
import com.calronix.ybt.claim.entity.PrintCompensateDetailed;
import com.calronix.ybt.claim.entity.PrintCompensatePayBill;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.PrintService;
import com.calronix.ybt.claim.until.MoneyConversion;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrint;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrintBody;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("printService")
public class PrintServiceImpl implements PrintService {
    public static final String ZH_CN_DATE_FORMART_PATTERN = "yyyy年MM月dd日";
    /**
     * One SimpleDateFormat instance shared by every thread; SimpleDateFormat keeps internal state
     * while formatting, which is why formatDateShort locks on it.
     */
    public static SimpleDateFormat format = new SimpleDateFormat(ZH_CN_DATE_FORMART_PATTERN);
    private static final String decimalFormat = "#.##";
    private static final DecimalFormat formatter = new DecimalFormat(decimalFormat);
    private static Log LOG = LogFactory.getLog(PrintServiceImpl.class);
    @Autowired(required = true)
    private ClaimAcceptInfoService claimAcceptInfoService;
    @Autowired(required = true)
    private ClaimPolicyInfoService claimPolicyInfoService;
    @Autowired(required = true)
    private ClaimAcceptPolicyService claimAcceptPolicyService;
    @Autowired(required = true)
    private ClaimAccidentsInfoService ClaimAccidentsInfoService;
    @Autowired(required = true)
    private FileUploadDetailService fileUploadDetailService;
    @Autowired(required = true)
    private ClaimAcceptInfoDao claimAcceptInfoDao;
    @Autowired(required = true)
    private ClaimAccidentsInfoDao claimAccidentsInfoDao;
    @Autowired(required = true)
    private ClaimBillInfoDao claimBillInfoDao;
    @Autowired(required = true)
    private ClaimInfoDao claimInfoDao;
    /**
     * Root directory for the temporary print folders; each batch of detail sheets gets its own
     * UUID-named subfolder beneath it.
     */
    @Value("${UPLOAD_FILE_STORAGE_PATH}")
    String UPLOAD_FILE_STORAGE_PATH;

    @Override
    public  void  preCompensateDetailsByAccidentsIds(String templatePath, Long[] id, OutputStream out) {
        List<PrintCompensateDetailed> comps = claimAccidentsInfoDao.getByIdsUsePrint(Arrays.asList(id));
        // An empty or null result is rejected before any folder name is built, so the caller gets
        // a readable error instead of an index failure on get(0).
        if (comps == null || comps.isEmpty()) {
            throw new ServiceException("未找到需要打印的记录，请核对后再试！");
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("查询出本次需要打印的记录为").append(comps).toString());
        }
        String foderName = UUID.randomUUID().toString();
        String filePath = new StringBuilder(String.valueOf(UPLOAD_FILE_STORAGE_PATH)).append(System.getProperty("file.separator")).append(foderName).toString();
        // billCount must be filled in before rendering because printCompensateDetail copies it
        // into the template parameters; the DAO row does not carry it.
        comps.get(0).setBillCount(ClaimAccidentsInfoService.getBillNumById(comps.get(0).getId()).toString());
        // The temporary folder is still created by printCompensateDetail even though the PDF goes
        // to out rather than to a file in it.
        printCompensateDetail(templatePath, filePath, comps.get(0), out);
        if (LOG.isDebugEnabled()) {
            LOG.debug("单个记录处理完成");
        }
        return;
    }

    @Override
    public File preCompensateDetailsByAccidentsIds(String templatePath, Long[] list) {
        List<PrintCompensateDetailed> comps = claimAccidentsInfoDao.getByIdsUsePrint(Arrays.asList(list));
        // A null query result is treated as no records; with no files to merge, mergePdfFiles
        // fails and the code further down raises an error.
        if (comps == null) {
            comps = new ArrayList<PrintCompensateDetailed>();
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("查询出本次需要打印的所有客户的资料汇总，挨个循环打印");
        }
        /*统一存放的临时文件夹*/
        String foderName = UUID.randomUUID().toString();
        String filePath = new StringBuilder(String.valueOf(UPLOAD_FILE_STORAGE_PATH)).append(System.getProperty("file.separator")).append(foderName).toString();
        List<String> files = new ArrayList<String>();
        String batchCode = "";
        for (PrintCompensateDetailed comp : comps) {
            comp.setBillCount(ClaimAccidentsInfoService.getBillNumById(comp.getId()).toString());
            // Only the last record's batch code survives the loop, so the merged file is named
            // after the batch of the final record.
            batchCode = comp.getBatchCode();
            // Passing a null stream makes printCompensateDetail write to disk and return the path
            // that the merge step later reads.
            files.add(printCompensateDetail(templatePath, filePath, comp, null));
            ClaimAccidentsInfo claimAccidentsInfo = new ClaimAccidentsInfo();
            claimAccidentsInfo.setId(comp.getId());
            claimAccidentsInfo.setPrintCount(comp.getPrintCount() == null ? 1 : comp.getPrintCount() + 1);
        }
        // No separator is appended between filePath and batchCode, so the merged file sits in the
        // storage directory next to the temporary folder, its name starting with the folder's
        // UUID, for example "<uuid>B01-理赔清单.pdf" for batch B01.
        String integPath = new StringBuilder(filePath).append(batchCode).append("-理赔清单.pdf").toString();
        File integFile = new File(integPath);
        try {
            // The stream is opened in append mode; the UUID in the name keeps each run on a new
            // file.
            OutputStream out = new FileOutputStream(integFile, true);
            // The boolean result is checked after the stream is closed. An empty file list or an
            // unreadable PDF makes mergePdfFiles return false, which is raised as an error.
            boolean merged = mergePdfFiles(files, out);
            out.flush();
            out.close();
            if (!merged) {
                throw new ServiceException("合并PDF文件异常，请联系系统运维人员");
            }
            return integFile;
        } catch (FileNotFoundException e) {
            LOG.debug(e.getMessage());
            LOG.error("文件未找到，请联系系统运维人员");
            throw new ServiceException("文件未找到，请联系系统运维人员");
        } catch (IOException e) {
            LOG.debug(e.getMessage());
            LOG.error("读写文件异常，请联系系统运维人员");
            throw new ServiceException("读写文件异常，请联系系统运维人员");
        }
    }

    /**
     * 理赔明细表，一个受益人生成一个
     */
    private String printCompensateDetail(String templatePath, String foderName, PrintCompensateDetailed comp, OutputStream out) {
        try {
            File docfile = new File(foderName);
            // mkdirs is called on every record; after the first call the folder already exists and
            // the call changes nothing.
            docfile.mkdirs();
            String filePath = new StringBuilder(String.valueOf(foderName)).append(System.getProperty("file.separator")).append(comp.getSingleCode()).append(".pdf").toString();
            File file = new File(filePath);
            if(LOG.isDebugEnabled()){
                LOG.debug(new StringBuilder("生成打印文件的临时文件夹：").append(file.getAbsolutePath()).toString());
            }
            // Each of the three list queries falls back to an empty list, so the template receives
            // an empty collection rather than null when a claim has no rows.
            List<PrintCompensateBill> parameterBillList = claimBillInfoDao.getBillPrintByAccidentId(comp.getId());
            if (parameterBillList == null) {
                parameterBillList = new ArrayList<PrintCompensateBill>();
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("查询出本次需要打印的客户险种、责任汇总记录成功");
            }
            List<PrintCompensateBill> parameterPolicyList = claimBillInfoDao.getPolicyByIdUsePrint(comp.getId());
            if (parameterPolicyList == null) {
                parameterPolicyList = new ArrayList<PrintCompensateBill>();
            }
            List<PrintCompensatePayBill> parameterPayList = claimBillInfoDao.getBillNoPayReason(comp.getId());
            if (parameterPayList == null) {
                parameterPayList = new ArrayList<PrintCompensatePayBill>();
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("查询票据扣除信息");
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("查询出本次需要打印的提取票据明细记录成功！开始组织打印数据");
            }
            Map params = new HashMap();
            params.put("batchCode", comp.getBatchCode());
            params.put("policyCode", comp.getPolicyCode());
            params.put("companyName", comp.getCompanyName());
            // The sheet shows the count this print will make: stored count plus one, or 1 when
            // none is stored yet (stored 2 shows 3).
            params.put("printCount", comp.getPrintCount() == null ? 1 : comp.getPrintCount() + 1);
            params.put("singleCode", comp.getSingleCode());
            params.put("billCount", comp.getBillCount());
            params.put("payAmount", comp.getPayAmount());
            params.put("name", comp.getName());
            params.put("gender", comp.getGender());
            params.put("birthday", comp.getBirthday());
            params.put("idType", comp.getIdType());
            params.put("idNumber", comp.getIdNumber());
            params.put("claim.printDate", formatDateShort(new Date()));
            params.put("parameter_billList", parameterBillList);
            params.put("parameter_policyList", parameterPolicyList);
            params.put("parameter_billPayList", parameterPayList);
            // JREmptyDataSource gives the report a single empty record; all content comes from
            // params, with the three lists passed as parameters for the template to iterate.
            JasperPrint jasperPrint = JasperFillManager.fillReport(templatePath, params, new JREmptyDataSource());
            JRPdfExporter exporter = new JRPdfExporter();
            exporter.setExporterInput(new SimpleExporterInput(jasperPrint));

            // The output target decides side effects: with a caller stream nothing is written to
            // disk, otherwise the PDF lands at filePath.
            if (out != null) {
                exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(out));
                exporter.exportReport();
            } else {
                exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(file));
                exporter.exportReport();
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("导出PDF成功");
            }
            return filePath;
        } catch (JRException e) {
            LOG.debug(e.getMessage());
            LOG.error("导出文件异常", e);
            // Jasper failures are rethrown as ServiceException with the Jasper message appended,
            // so callers only handle one exception type.
            throw new ServiceException(new StringBuilder("导出PDF文件异常").append(e.getMessage()).toString());
        }
    }

    @Override
    public Map<String, Object> prePrintClaimList(Long id, boolean printList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("开始准备打印数据，ID为：").append(id).toString());
        }
        PrintClaimInfo printClaimInfo = claimInfoDao.getByIdUsePrint(id);
        Map<String, Object> params = new HashMap<>();
        params.put("printDate", formatDateShort(new Date()));
        /*流水号*/
        params.put("serialNumber", printClaimInfo.getSerialNumber());
        /*理赔备注*/
        params.put("remark", printClaimInfo.getRemark());
        /*所属批次*/
        params.put("policyCode", printClaimInfo.getPolicyCode());
        /*客户名称*/
        params.put("insuredUnits", printClaimInfo.getInsuredUnits());
        /*初审日期*/
        params.put("trialDate", formatDateShort(printClaimInfo.getTrialDate()));
        /*件数*/
        params.put("totalNumber", printClaimInfo.getTotalNumber());
        /*初审人*/
        params.put("trialUser", printClaimInfo.getTrialUser());
        /*收件日期*/
        params.put("receiptDate", formatDateShort(printClaimInfo.getReceiptDate()));
        /*领取人*/
        params.put("acquiringUser", printClaimInfo.getAcquiringUser());
        /*签收件数*/
        params.put("signTotal", printClaimInfo.getSignTotal());
        /*拒签件数*/
        params.put("refusalTotal", printClaimInfo.getRefusalTotal());
        // The accident rows are loaded only when the caller asks for the list page, and they are
        // placed under the key "dataSource".
        if (printList) {//如果需要打印清单列表
            List<PrintAccidentsInfo> list = claimInfoDao.getAccidentsByClaimIdUsePrint(id);
            params.put("dataSource", list);
        }
        return params;
    }

    @Override
    public Map<String, Object> prePrintCompensateNotice(Long id) {
        ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService.findByPrimaryKey(id);
        Map params = new HashMap();
        ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoService.getPolicyInfoByPolicyCode(claimAcceptInfo.getPolicyCode());
        params.put("claim.companyName", claimPolicyInfo.getCompanyName());
        params.put("claim.policyCode", claimAcceptInfo.getPolicyCode());
        params.put("claim.batchCode", claimAcceptInfo.getBatchCode());
        params.put("claim.receiptDate", formatDateShort(claimAcceptInfo.getReceiptDate()));
        params.put("claim.claimAcceptDate", formatDateShort(claimAcceptInfo.getClaimAcceptDate()));
        params.put("claim.printDate", formatDateShort(new Date()));
        params.put("claim.printCount", claimAcceptInfo.getPrintCount() == null ? 1 : claimAcceptInfo.getPrintCount() + 1);
        // A missing apply number is shown as 0 rather than an empty field.
        params.put("claim.auditNumber", claimAcceptInfo.getApplyNum() == null ? 0L : claimAcceptInfo.getApplyNum().longValue());
        List<ClaimAcceptInfo> list = claimAcceptInfoDao.getGroupSummary(id);
        if (list == null) {
            list = new ArrayList<>();
        }
        BigDecimal big = new BigDecimal(0);
        for (ClaimAcceptInfo info : list) {
            if (info.getAuditConclusion() != null && info.getAuditConclusion().equals("2")) {
                // Each "2" row overwrites the previous normal value, so only the last such row is
                // displayed while every one of them is still added to the total.
                params.put("claim.normalCompensate", formatBigDecimalShort(info.getPayAmount()));
                big = big.add(info.getPayAmount());
            } else if (info.getAuditConclusion() != null && info.getAuditConclusion().equals("1")) {
                params.put("claim.refuseCompensate", formatBigDecimalShort(new BigDecimal(0)));
            } else {
                big = big.add(info.getPayAmount());
                if (params.get("claim.otherCompensate") != null) {
                    // The running other-compensation value is kept as formatted text and parsed
                    // back before adding; this works because "#.##" writes no grouping separators.
                    // Example: rows 20.25 then 10 give "20.25", then 20.25 + 10 = "30.25".
                    BigDecimal bigdec = new BigDecimal(Double.parseDouble(params.get("claim.otherCompensate").toString()));
                    params.put("claim.otherCompensate", formatBigDecimalShort(info.getPayAmount().add(bigdec)));
                } else {
                    params.put("claim.otherCompensate", formatBigDecimalShort(info.getPayAmount()));
                }
            }
        }
        // Worked case: a "2" row of 100.50 and an unconcluded row of 20.25 give a total of 120.75
        // and a normal value of "100.5", since "#.##" drops trailing zeros.
        params.put("claim.totalCompensate", big == null ? 0 : formatBigDecimalShort(big));
        params.put("claim.totalCompensateCapital", MoneyConversion.numberToRMBString(big == null ? 0 : big.doubleValue()));
        // The three category keys are defaulted to "0" so the template always receives a value for
        // each, even when no row matched that category.
        if (params.get("claim.otherCompensate") == null) {
            params.put("claim.otherCompensate", "0");
        }
        if (params.get("claim.refuseCompensate") == null) {
            params.put("claim.refuseCompensate", "0");
        }
        if (params.get("claim.normalCompensate") == null) {
            params.put("claim.normalCompensate", "0");
        }
        return params;
    }

    @Override
    public List<PrintCompensateDetailed> prePrintCompensateDetailedList(Long id) {
        // Plain delegation; the result may be null or empty depending on the DAO.
        List<PrintCompensateDetailed> list = claimBillInfoDao.getPrintCompensateDetailedList(id);
        return list;
    }

    @Override
    public Double getTotalCompensate(Long id) {
        return claimAcceptInfoDao.getTotalCompensate(id);
    }

    @Override
    public Long getBillCount(Long id) {
        return claimAcceptInfoDao.getBillCount(id);
    }

    @Override
    public void updatePrintCount(Long id) {
        claimAcceptInfoDao.updatePrintCount(id);
        if (LOG.isDebugEnabled()) {
            LOG.debug("累加打印次数");
        }
    }

    @Override
    public void updateDetailPrintCount(Long id) {
        claimAcceptInfoDao.updateDetailPrintCount(id);
        if (LOG.isDebugEnabled()) {
            LOG.debug("累加打印次数");
        }
    }

    /**
     * Returns an empty string for null so templates print a blank field; output has a four-digit
     * year, two-digit month and day, each followed by its Chinese unit character.
     */
    public static String formatDateShort(Date date) {
        if (date == null) {
            return "";
        }
        synchronized (format) {
            return format.format(date);
        }
    }

    /**
     * A new DecimalFormat is built on each call instead of sharing one instance, since
     * DecimalFormat is not safe for concurrent use. Up to two decimals with trailing zeros
     * dropped: 100.00 gives "100", 12.5 gives "12.5"; null gives "".
     */
    public static String formatBigDecimalShort(BigDecimal decimal) {
        if (decimal == null) {
            return "";
        }
        return new DecimalFormat(decimalFormat).format(decimal);
    }

    /**
     * 合并PDF文件
     */
    public static boolean mergePdfFiles(List<String> files, OutputStream out) {
        boolean retValue = false;
        Document document = null;
        try {
            // The first page of the first file sets the page size for the merged document; an
            // empty list makes get(0) throw, which lands in the catch block.
            document = new com.lowagie.text.Document(new PdfReader(files.get(0)).getPageSize(1));
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            for (int i = 0; i < files.size(); i++) {
                PdfReader reader = new PdfReader(files.get(i));
                int pageCount = reader.getNumberOfPages();
                // PdfReader pages are numbered from 1, so the loop runs 1 through pageCount
                // inclusive.
                for (int j = 1; j <= pageCount; j++) {
                    document.newPage();
                    PdfImportedPage page = copy.getImportedPage(reader, j);
                    copy.addPage(page);
                }
            }
            retValue = true;
        } catch (Exception e) {
            LOG.debug(e.getMessage());
            e.printStackTrace();
            LOG.error(e.getMessage(),e);
        } finally {
            if (document != null) {
                document.close();
            }
        }
        return retValue;
    }

    @Autowired(required = true)
    private Communication communicationHttpClient;

    /**
     * 处理调用核心接口
     */
    @Override
    public SealPrint transferSealPrint(SealPrint entity) {
        Date date = new Date();
        TXLifeRequest req = new TXLifeRequest();
        req.setTransExeDate(date);
        req.setTransExeTime(date);
        req.setTransRefGUID(UUID.randomUUID().toString());
        req.setTransType("C80000024");

        XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
        String businessXML = xmlHandleUtils.marshal(entity, SealPrint.class);

        // The empty map supplies no extra request options; the reply is expected to unmarshal into
        // SealPrintBody.
        Object result = communicationHttpClient.submit(req, businessXML, new HashMap<>(), SealPrintBody.class);
        LOG.debug(result);
        // Any other reply type, including null, is reported as a service error without details.
        if (result instanceof SealPrintBody) {
            SealPrintBody res = (SealPrintBody) result;
            LOG.debug(res);
            // Only result code "000" counts as success; any other code raises an error that
            // includes the result info returned by the service.
            if (!res.getTransResult().getResultCode().equals("000")) {
                throw new ServiceException("调用核心服务错误，请联系系统运维人员！核心反馈：" + res.getTransResult().getResultInfo());
            }
            return res.getSealPrint();
        } else {
            throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
        }
    }

    @Override
    public Double getHappenAmount(Long id) {
        return claimAcceptInfoDao.getHappenAmount(id);
    }
}
