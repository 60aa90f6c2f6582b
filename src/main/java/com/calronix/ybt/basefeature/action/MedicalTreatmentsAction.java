/*
 * Serves HTTP endpoints under /MedicalTreatmentsAction for MedicalTreatments records: add, update,
 * single and batch delete, lookup by id, two paged searches, and Excel template download and
 * import. Each endpoint delegates to the injected MedicalTreatmentsService. All but the Excel
 * endpoints return a map that Spring serialises as the body, with ret "0". Add and update derive
 * the PYM and WBM search codes from medicalName; simpleQueryWBOrPYM later matches these codes
 * against an uppercased keyword within one medicalMainId. The Excel endpoints render a jxls
 * template from the servlet context into an HSSF workbook and write it straight to the response.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.base.utils.ZhConvertPYorWB;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;
import com.calronix.ybt.basefeature.service.MedicalTreatmentsService;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.jxls.transformer.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/MedicalTreatmentsAction")
public class MedicalTreatmentsAction extends BaseAction {

    private Log LOG = LogFactory.getLog(MedicalTreatmentsAction.class);


    @Autowired(required = true)
    private MedicalTreatmentsService service;

    // 国际化支持
    @Autowired
    I18nSupport i18nSupport;

    /**
     * 新增资源
     * @param session
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("add")
    @ResponseBody
    public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,
            MedicalTreatments entity) {

        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        LOG.debug(new StringBuilder("新增信息").append(entity).toString());
        // Audit fields are stamped on the server: two clock reads for the dates, delFlag "0", and
        // a dataVersion that starts at 1 for each new record.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		entity.setDataVersion(new Long("1"));

        // 中文转换成拼音和五笔
		entity.setPym(ZhConvertPYorWB.get_hz_pywb(entity.getMedicalName(), 3));
   	    entity.setWbm(ZhConvertPYorWB.get_hz_pywb(entity.getMedicalName(), 4));
		// medicalMainId is read from the raw request and parsed with Long.parseLong. A missing or
		// non-numeric value therefore throws NumberFormatException before anything is saved.
		String medicalMainId = request.getParameter("medicalMainId");
   	    entity.setMedicalMainId(Long.parseLong(medicalMainId));

        entity = service.add(entity);
        modelMap.put("ret", "0");
        modelMap.put("data",entity);
        return modelMap;
    }


    /**
     * 删除资源
     * @param session
     * @param request
     * @param entity
     * @return
     */
    @RequestMapping("deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session, HttpServletRequest request,MedicalTreatments entity) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        service.remove(entity);
        modelMap.put("ret", "0");
        return modelMap;
    }

    /**
     * 批量删除
     * @param session
     * @param request
     * @param list
     * @return
     */
    @RequestMapping("deleteByIds")
    @ResponseBody
    public Object deleteByIds(HttpSession session, HttpServletRequest request,Long[] list) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The ids reach the service as a fixed-size list view of the bound array. If the array is
        // null, Arrays.asList throws NullPointerException.
        service.batchDeleteByIds(Arrays.asList(list));
        modelMap.put("ret", "0");
        return modelMap;
    }

    /**
     * 模糊查询
     * @param session
     * @param request
     * @return
     */
    @RequestMapping("simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<MedicalTreatments> pageList,int rows,int page,MedicalTreatments entity,String order,String sort) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        pageList.setCondtitonStr(this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Only asc or desc, in any letter case, is applied. sort must consist of word characters
        // before it is mapped from a field name to a column name.
        if (isSortDirection(order)){
            pageList.setOrderType(order);
        }
        if (sort!=null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList = service.getByCondition(pageList);

        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());

        return modelMap;
    }

    /**
     * 模糊查询
     * @param session
     * @param request
     * @return
     */
    @RequestMapping("simpleQueryWBOrPYM")
    @ResponseBody
    public Object simpleQueryWBOrPYM(HttpSession session, HttpServletRequest request,PageList<MedicalTreatments> pageList,int rows,int page,
				MedicalTreatments entity,String order,String sort,String q,String medicalMainId) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();

		String conditionStr = "";

		// q is optional; without it, only the medicalMainId filter applies. With q, the keyword is
		// uppercased and matched as a substring of either PYM or WBM. For example, q = ab'c gives
		// " and (PYM like '%AB''C%' or WBM like '%AB''C%') ".
		if (q !=null) {
			// 单引号转义，防止SQL注入
			String keyword = q.toUpperCase().replace("'", "''");
			conditionStr = new StringBuilder(" and (PYM like '%").append(keyword).append("%' ")
				.append("or WBM like '%").append(keyword).append("%') ")
				.toString();
		}

		// The main-id filter is always added and compared as a quoted string, with embedded quotes
		// doubled. String.valueOf turns a missing medicalMainId into the text null, which gives
		// Medical_Main_Id='null'.
		conditionStr = new StringBuilder(conditionStr)
			.append(" and T_MEDICAL_TREATMENTS.Medical_Main_Id='").append(String.valueOf(medicalMainId).replace("'", "''")).append("'")
			.toString();

        // getPYMOrWBQueryCondition then appends its own MEDICAL_MAIN_ID condition, built from the
        // same request parameter, so two conditions restrict that column. Sorting and paging
        // follow the same rules as simpleQuery.
        pageList.setCondtitonStr(new StringBuilder(conditionStr).append(this.getPYMOrWBQueryCondition(request)).toString());
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if (isSortDirection(order)){
            pageList.setOrderType(order);
        }
        if (sort!=null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList = service.getByCondition(pageList);

        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());

        return modelMap;
    }


    /**
     * 根据Id查询实体
     * @param session
     * @param request
     * @param id
     * @return
     */
    @RequestMapping("findById")
    @ResponseBody
    public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify) {

        MedicalTreatments entity=service.findByPrimaryKey(id);
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);

        return modelMap;
    }
    /**
     * 更新
     * @param session
     * @param request
     * @param entity
     * @param id
     * @return
     */
    @RequestMapping("update")
    @ResponseBody
    public Object update(HttpSession session, HttpServletRequest request,MedicalTreatments entity,Long id) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The id may come inside the bound entity or as a separate id parameter. The entity's own
        // id takes precedence.
        if(entity.getId()==null){
            entity.setId(id);
        }

        // Only the modification time is refreshed, and PYM and WBM are recomputed from the
        // submitted medicalName. dataVersion, delFlag and the creation fields stay as they were
        // bound from the request.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));

        // 中文转换成拼音和五笔
        entity.setPym(ZhConvertPYorWB.get_hz_pywb(entity.getMedicalName(), 3));
		entity.setWbm(ZhConvertPYorWB.get_hz_pywb(entity.getMedicalName(), 4));

        service.update(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }

    /**
     * 下载导入模板
     * @param session
     * @param request
     * @param response
     */
    @RequestMapping("downloadTemplate")
    public void downloadTemplate(HttpSession session, HttpServletRequest request, HttpServletResponse response){

		// The template is loaded from the web application root. It is rendered with an empty bean
		// map, so the download holds only the template's own content.
		String templateFileName = "/view/ybt/basefeature/medicalTreatments/medicaltreatmentlistareaImportReturn.xls";

        InputStream inputStream = request.getSession().getServletContext()
        .getResourceAsStream(templateFileName);
    	Map<String, List<MedicalTreatments>> map = new HashMap<>();
    	XLSTransformer transformer = new XLSTransformer();
        try {
			HSSFWorkbook hssfworkbook = (HSSFWorkbook) transformer.transformXLS(inputStream, map);
			// reset clears any headers or buffered output before the attachment headers are set.
			// The filename is encoded as GBK bytes and reread as ISO8859_1, so the header carries
			// those GBK bytes unchanged.
			response.reset();
            response.setHeader("Content-Disposition", "attachment;filename="
                     + new String( "医疗导入模板.xls".getBytes("GBK"),"ISO8859_1"));
            response.setContentType("application/msexcel");
            hssfworkbook.write(response.getOutputStream());
		}catch (Exception e) {
			e.printStackTrace();
			LOG.error(e.getMessage());
			throw new ServiceException(i18nSupport.getMessage("获取模板下载失败！"));
		}
    }

    /**
     * 导入医疗Excel
     * @param session
     * @param request
     * @param response
     * @param file
     * @return
     */
   @RequestMapping("importMedicalTreatmentsFromExcel")
   @ResponseBody
    public Object importMedicalTreatmentsFromExcel(HttpSession session, HttpServletRequest request, HttpServletResponse response, @RequestParam(value="file",required=false) MultipartFile file){

        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The service processes the upload and returns a list of MedicalTreatments. The file
        // parameter is optional, so it may arrive here as null.
        List<MedicalTreatments> listreturn = service.importMedicalTreatmentsFromExcel(session, request, response, "", file);

        // A non-empty list is rendered into the MedicalTreatments.xls template under the name
        // MedicalTreatmentsList and streamed back as an attachment. The method then returns null,
        // so Spring writes nothing more to the body. A null or empty list gives the JSON answer
        // ret "0" instead.
        if(listreturn != null && listreturn.size() > 0){
        	Map<String, List<MedicalTreatments>> map = new HashMap<>();
        	map.put("MedicalTreatmentsList", listreturn);
        	String templateFileName = "/view/ybt/basefeature/medicalTreatments/MedicalTreatments.xls";
        	XLSTransformer transformer = new XLSTransformer();
        	InputStream inputStream = request.getSession().getServletContext()
                    .getResourceAsStream(templateFileName);
        	try{
        		HSSFWorkbook hssfworkbook = (HSSFWorkbook) transformer.transformXLS(inputStream, map);
        		response.reset();
        		response.setHeader("Content-Disposition", "attachment;filename="+"MedicalTreatments.xls");
        		response.setContentType("application/msexcel");
        		hssfworkbook.write(response.getOutputStream());
        		modelMap.put("ret", "1");
        	}catch (Exception e) {
                e.printStackTrace();
                LOG.error(e.getMessage());
                throw new ServiceException(i18nSupport.getMessage("导入异常!"));
            }
        	return null;
        }else{
        	modelMap.put("ret", "0");
        }

        return modelMap;
    }



    /**
     * 获取查询条件
     * @param request
     * @return
     */
    private String getQueryCondition(HttpServletRequest request) {
        // backFlag=true turns off every filter by returning an empty condition.
        if("true".equals(request.getParameter("backFlag"))){
            return "";
        }
        // Each entry names a request parameter, the SQL text around its value, and the target
        // column. Text and numeric columns alike use a LIKE starts-with match ending in %. The
        // four date ranges use to_date in YYYY-MM-DD form, with an inclusive start and a strict
        // end. The medicalSort parameter maps to the SORT column.
        return new QueryBuilder() {
            @Override
            public void andCondition() {
                this.conditions = new String[] {
                        pushCondition(request, "wbm", "like '", "%'", "WBM"),
                        pushCondition(request, "cIsDisable", "like '", "%'", "C_IS_DISABLE"),
                        pushCondition(request, "startTimeStart", ">=to_date('", "','YYYY-MM-DD')", "START_TIME"),
                        pushConditionEndDate(request, "startTimeEnd", "<to_date('", "','YYYY-MM-DD')", "START_TIME"),
                        pushCondition(request, "endTimeStart", ">=to_date('", "','YYYY-MM-DD')", "END_TIME"),
						pushConditionEndDate(request, "endTimeEnd", "<to_date('", "','YYYY-MM-DD')", "END_TIME"),
						pushCondition(request, "originProperties", "like '", "%'", "ORIGIN_PROPERTIES"),
						pushCondition(request, "provinceLimitedPrice", "like '", "%'", "PROVINCE_LIMITED_PRICE"),
						pushCondition(request, "cityLimitedPrice", "like '", "%'", "CITY_LIMITED_PRICE"),
						pushCondition(request, "countyLimitedPrice", "like '", "%'", "COUNTY_LIMITED_PRICE"),
						pushCondition(request, "townLimitedPrice", "like '", "%'", "TOWN_LIMITED_PRICE"),
						pushCondition(request, "isReasonable", "like '", "%'", "IS_REASONABLE"),
                        pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
                        pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
                        pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
                        pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
                        pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
                        pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
                        pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
                        pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
                        pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
                        pushCondition(request, "arg1", "like '", "%'", "ARG1"),
                        pushCondition(request, "arg2", "like '", "%'", "ARG2"),
                        pushCondition(request, "arg3", "like '", "%'", "ARG3"),
                        pushCondition(request, "arg4", "like '", "%'", "ARG4"),
                        pushCondition(request, "arg5", "like '", "%'", "ARG5"),
                        pushCondition(request, "arg6", "like '", "%'", "ARG6"),
                        pushCondition(request, "arg7", "like '", "%'", "ARG7"),
                        pushCondition(request, "arg8", "like '", "%'", "ARG8"),
                        pushCondition(request, "arg9", "like '", "%'", "ARG9"),
						pushCondition(request, "arg10", "like '", "%'", "ARG10"),
						pushCondition(request, "listNumber", "like '", "%'", "LIST_NUMBER"),
                        pushCondition(request, "medicalName", "like '", "%'", "MEDICAL_NAME"),
						pushCondition(request, "medicalSort", "like '", "%'", "SORT"),
						pushCondition(request, "reimbursementLevel", "like '", "%'", "REIMBURSEMENT_LEVEL"),
						pushCondition(request, "medicalMainId", "like '", "%'", "MEDICAL_MAIN_ID"),
                        pushCondition(request, "price", "like '", "%'", "PRICE"),
                        pushCondition(request, "liableExpense", "like '", "%'", "LIABLE_EXPENSE"),
                        pushCondition(request, "limitedFlag", "like '", "%'", "LIMITED_FLAG"),
                        pushCondition(request, "limitedPrice", "like '", "%'", "LIMITED_PRICE"),
                        pushCondition(request, "unit", "like '", "%'", "UNIT"),
						pushCondition(request, "spec", "like '", "%'", "SPEC"),
						pushCondition(request, "betakeGenre", "like '", "%'", "BETAKE_GENRE"),
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
                        pushCondition(request, "pym", "like '", "%'", "PYM"),

						};
            }
        }.build();
    }

    /**
     * Accepts asc or desc in any letter case. A null order yields false, because the literal is
     * the receiver of equalsIgnoreCase.
     */
    private static boolean isSortDirection(String order) {
        return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order);
    }

    private String getPYMOrWBQueryCondition(HttpServletRequest request) {
        // A blank or missing medicalMainId skips the check. Otherwise the trimmed value must parse
        // as a long, or NumberFormatException aborts the request before the condition is built;
        // the parsed number itself is not kept.
        String medicalMainId = request.getParameter("medicalMainId");
        if (medicalMainId != null && !medicalMainId.trim().isEmpty()) {
            Long.parseLong(medicalMainId.trim());
        }
        // The only condition is on MEDICAL_MAIN_ID, with an = prefix and an empty suffix, unlike
        // the quoted LIKE conditions in getQueryCondition.
        return new QueryBuilder() {
            @Override
            public void andCondition() {
                this.conditions = new String[] {
                        pushCondition(request, "medicalMainId", "=", "", "MEDICAL_MAIN_ID"),
                        };
            }
        }.build();
    }


}
