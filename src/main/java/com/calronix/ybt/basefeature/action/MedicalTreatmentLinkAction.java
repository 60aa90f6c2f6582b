/*
 * Spring MVC controller under /MedicalTreatmentLinkAction that manages link records between
 * medical treatment items, keyed by an origin id (originMedicalMainId) and a target id
 * (targetMedicalMainIdFirst). Besides create, delete, lookup and update of single link records, it
 * serves three paged listings whose filters come from separate condition builders, each listing
 * passing the ids to the service inside a param object on the PageList. It also has an Excel
 * workflow: downloadTemplate streams a blank import sheet, and importMedicalTreatmentLinkFromExcel
 * works in two calls, first importing a file and caching the returned rows in the HTTP session,
 * then rendering those cached rows into a spreadsheet. All data work goes through
 * MedicalTreatmentLinkService, and the JSON handlers reply with ret/data or rows/total maps.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentLink;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;
import com.calronix.ybt.basefeature.service.MedicalTreatmentLinkService;

import java.io.InputStream;
import java.util.ArrayList;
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

/**
 * 医疗项目对码信息<br>
 * 
 */
@Controller
@RequestMapping("/MedicalTreatmentLinkAction")
public class MedicalTreatmentLinkAction extends BaseAction {

    /**
     * Used for debug logging in add and error logging in the two spreadsheet handlers.
     */
    private Log LOG = LogFactory.getLog(MedicalTreatmentLinkAction.class);

    /**
     * Required injection; every handler delegates its data work to this service.
     */
    @Autowired(required = true)
    private MedicalTreatmentLinkService service;
    /**
     * Resolves the localised message thrown when the template download fails.
     */
    @Autowired
    I18nSupport i18nSupport;

    /**
     * 功能描述： 新增方法
     * 
     * @param session
     * @param request
     * @param response
     * @param entity 新增信息
     * @return 新增后信息
     */
    @RequestMapping("add")
    @ResponseBody
    public Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response,MedicalTreatmentLink entity){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        LOG.debug("新增信息"+entity);
        // Unlike the hospital add, nothing is stamped on the entity here: it goes to the service
        // as bound from the request, and the returned instance is sent back.
        entity = service.add(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    
    /**
     * 功能描述： 根据ID删除一条记录
     * 
     * @param session
     * @param request
     * @param entity 需要删除的实体（删除id号）
     * @return 返回一条删除信息
     */
    @RequestMapping("deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session,HttpServletRequest request,MedicalTreatmentLink entity){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // The entity is bound from request parameters and handed to the service as is; the reply
        // holds only ret "0".
        service.remove(entity);
        modelMap.put("ret", "0");
        return modelMap;
    }
    
    /**
     * 功能描述： 条件查询
     * 
     * @param session
     * @param request
     * @param pageList 中间数据传输体
     * @return 返回查询后数据列表
     */
    @RequestMapping("simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session,HttpServletRequest request,PageList<MedicalTreatmentLink> pageList,int rows,int page,MedicalTreatmentLink entity,String order,String sort){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // The filter comes from getQueryCondition, which matches the origin and target NUM2 code
        // columns by prefix.
        pageList.setCondtitonStr(getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if(order!=null){
            pageList.setOrderType(order);
        }
        // sort is used only when it is a single word token; otherwise no order field is set here,
        // so the PageList keeps any order field it already had, as there is no fallback column as
        // in HospitalInfoAction.
        if(sort!=null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName
            .getInstance().convertToColumnField(sort));
        }
        pageList = service.getByCondition(pageList);//旧项目对码查询
        modelMap.put("rows",pageList.getItems());
        modelMap.put("total",pageList.getTotalCount());
        return modelMap;
    }
    
    /**
     * 功能描述： 根据ID查询新项目医疗项目信息
     * 
     * @param session
     * @param request
     * @param pageList 中间数据传输体
     * @param rows
     * @param page
     * @param order
     * @param sort
     * @param targetMedicalMainIdFirst 新项目id
     * @param originMedicalMainId 旧项目id
     * @return 返回查询项目信息列表
     */
    @RequestMapping("getByIdFirstAndIdSecond")
    @ResponseBody
    public Object getByIdFirstAndIdSecond(HttpSession session,HttpServletRequest request,PageList<MedicalTreatments>  pageList,int rows,int page,String order,String sort,long targetMedicalMainIdFirst,long originMedicalMainId){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // The filter uses the target-item builder, whose fields are LIST_NUMBER, MEDICAL_NAME,
        // SORT and REIMBURSEMENT_LEVEL.
        pageList.setCondtitonStr(getQueryConditionForTarget(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if(order!=null){
            pageList.setOrderType(order);
        }
        if(sort!=null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName
            .getInstance().convertToColumnField(sort));
        }
        // Both ids reach the service inside a MedicalTreatments param object rather than in the
        // condition string; the PageList carries filter, paging and ordering alongside it.
        MedicalTreatments m=new MedicalTreatments();
        m.setTargetMedicalMainIdFirst(targetMedicalMainIdFirst);
        m.setOriginMedicalMainId(originMedicalMainId);
        pageList.setParam(m);
        pageList = service.getByIdFirstAndIdSecond(pageList);
        modelMap.put("rows",pageList.getItems());
        modelMap.put("total",pageList.getTotalCount());
        return modelMap;
    }
	
    /**
     * 功能描述： 根据ID查询旧项目医疗项目信息列表
     * 
     * @param session
     * @param request
     * @param pageList 中间数据传输体
     * @param rows
     * @param page
     * @param order
     * @param sort
     * @param originMedicalMainId 旧项目id
     * @return 返回查询项目信息列表
     */
    @RequestMapping("getOriginListbyId")
    @ResponseBody
    public Object getOriginListbyId(HttpSession session,HttpServletRequest request,PageList<MedicalTreatments>  pageList,int rows,int page,String order,String sort,long originMedicalMainId){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // The filter string comes from getQueryCondition, the same builder that simpleQuery uses.
        pageList.setCondtitonStr(getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        if(order!=null){
            pageList.setOrderType(order);
        }
        if(sort!=null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName
            .getInstance().convertToColumnField(sort));
        }
        // Only the origin id is set on this param object; its target id is left unset.
        MedicalTreatments m=new MedicalTreatments();
        m.setOriginMedicalMainId(originMedicalMainId);
        pageList.setParam(m);
        pageList = service.getOriginListbyId(pageList);
        modelMap.put("rows",pageList.getItems());
        modelMap.put("total",pageList.getTotalCount());
        return modelMap;
    }
    

    /**
     * 功能描述： 查询某一医疗项目已对码信息
     * 
     * @param session
     * @param request
     * @param pageList 中间数据传输体
     * @param rows
     * @param page
     * @param order
     * @param sort
     * @param targetMedicalMainIdFirst 新项目id
     * @param originMedicalMainId 旧项目id
     * @return 返回查询项目信息列表
     */
    @RequestMapping("getAlreadyLink")
    @ResponseBody
    public Object getAlreadyLink(HttpSession session,HttpServletRequest request,PageList<MedicalTreatmentLink>  pageList,int rows,int page,String order,String sort,long targetMedicalMainIdFirst,long originMedicalMainId){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // Uses the already-linked builder, which filters on both item names and both NUM2 codes as
        // well as on sort and reimbursement level.
        pageList.setCondtitonStr(getQueryConditionForAlready(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // An empty order is also ignored here, so order= leaves the PageList's order type
        // untouched, whereas the other listings would set it to the empty string.
        if(order!=null && !"".equals(order)){
            pageList.setOrderType(order);
        }
        if(sort!=null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName
            .getInstance().convertToColumnField(sort));
        }
        // The param is a MedicalTreatmentLink, matching the PageList<MedicalTreatmentLink> of this
        // listing, and carries both ids.
        MedicalTreatmentLink m=new MedicalTreatmentLink();
        m.setTargetMedicalMainIdFirst(targetMedicalMainIdFirst);
        m.setOriginMedicalMainId(originMedicalMainId);
        pageList.setParam(m);
        pageList = service.getAlreadyLink(pageList);
        modelMap.put("rows",pageList.getItems());
        modelMap.put("total",pageList.getTotalCount());
        return modelMap;
    }
    
    /**
     * 功能描述： 根据id查找一条记录
     * 
     * @param session
     * @param request
     * @param id id号
     * @param isModify 调用查询方法标识
     * @return 返回查询后的信息
     */
    @RequestMapping("findById")
    @ResponseBody
    public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify){
        // The service result is returned as is under data, with ret "0" whatever it is.
        MedicalTreatmentLink entity = service.findByPrimaryKey(id);
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    
    /**
     * 功能描述： 根据ID更新一条记录
     * 
     * @param session
     * @param request
     * @param entity 新信息
     * @param id 需要更新信息id
     * @return 返回更新后的信息
     */
    @RequestMapping("update")
    @ResponseBody
    public Object update(HttpSession session,HttpServletRequest request,MedicalTreatmentLink entity,Long id){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // An id bound into the entity takes precedence; the id parameter fills in only when that
        // is null.
        if(entity.getId()==null){
            entity.setId(id);
        }
        // No timestamp is touched before the update; the entity goes to the service exactly as
        // bound.
        service.update(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }
    
    /**
     * 功能描述： 导入模板下载
     * 
     * @param session
     * @param request
     * @param response
     */
    @RequestMapping("downloadTemplate")
	public void downloadTemplate(HttpSession session,HttpServletRequest request,HttpServletResponse response){
		// The path is resolved against the web application root through the servlet context, not
		// against the file system.
		String templateFileName = "/view/ybt/basefeature/forChooseMedicalTreatMents/listMedicalTreatmentLinkTemplate.xls";
		InputStream inputstream = request.getSession().getServletContext().getResourceAsStream(templateFileName);
		// The map is empty, so the template is rendered without data rows and the user receives a
		// blank import sheet.
		Map<String,List<MedicalTreatmentLink>> map = new HashMap<String,List<MedicalTreatmentLink>>();
        XLSTransformer transformer = new XLSTransformer();
		try {
            HSSFWorkbook hssfworkbook = (HSSFWorkbook)transformer.transformXLS(inputstream, map);
            // reset() clears headers and buffered output so the attachment headers below are the
            // ones sent; it has to run before the workbook is written.
            response.reset();
            // Encoding the Chinese file name to GBK bytes and rereading them as ISO8859_1 turns
            // each byte into one single-byte character, which lets the non-ASCII name pass through
            // the header.
            response.setHeader("Content-Disposition","attachment;filename="+ new String("对码关系导入模板.xls".getBytes("GBK"),"ISO8859_1"));
            response.setContentType("application/msexcel");
            hssfworkbook.write(response.getOutputStream());
        } catch (Exception e) {
        	e.printStackTrace();
            LOG.error(e.getMessage());
            // Any failure, whether in the transform or while writing the response, is logged and
            // rethrown as a ServiceException carrying the localised message.
            throw new ServiceException(i18nSupport.getMessage("获取模板下载失败！"));
        }
    }
    
    /**
     * 功能描述： 从Excel导入对码关系；有缓存时导出上次导入的错误列表
     * 
     * @param session
     * @param request
     * @param response
     * @param file 导入文件
     * @param isHasCache 有无缓存
     * @param targetMedicalMainIdFirst 被对码项信息
     * @param originMedicalMainId 对码项信息
     * @return 返回错误列表
     */
    @RequestMapping("importMedicalTreatmentLinkFromExcel")
	@ResponseBody
    public Object importMedicalTreatmentLinkFromExcel(HttpSession session,HttpServletRequest request,HttpServletResponse response,@RequestParam(value = "file",required = false) MultipartFile file,String isHasCache,long targetMedicalMainIdFirst,long originMedicalMainId){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        List<MedicalTreatmentLink> listreturn=new ArrayList<MedicalTreatmentLink>();
        // A null or empty isHasCache selects the import step, and any other value selects the
        // export of the cached result; "".equals(null) is false, so a null value still reaches the
        // second test.
        if("".equals(isHasCache) || isHasCache==null){
            // The service gets both ids and the uploaded file, which can be null because the file
            // part is declared optional.
            listreturn=service.importMedicalTreatmentLinkFromExcel(targetMedicalMainIdFirst,originMedicalMainId,file);
            // A non-empty returned list is stored in the session under listreturn and flagged with
            // ret "1" so the client can call again with isHasCache set; a null or empty list gives
            // ret "0" and leaves any earlier cached list in place.
            if(listreturn!=null && listreturn.size()>0){
                request.getSession().setAttribute("listreturn", listreturn);
                modelMap.put("ret", "1");
            }else{
                modelMap.put("ret", "0");
            }
        }else{
            // Reads the list cached by an earlier import call in the same session; the attribute
            // is not removed here, so repeated exports give the same rows until a later non-empty
            // import replaces them.
            listreturn=(List<MedicalTreatmentLink>)request.getSession().getAttribute("listreturn");
            isHasCache="";
            Map<String,List<MedicalTreatmentLink>> map = new HashMap<String,List<MedicalTreatmentLink>>();
            // MedicalTreatmentLinkList is the key under which the jxls transformer exposes the
            // cached rows to the template.
            map.put("MedicalTreatmentLinkList",listreturn);
            // This is a different template from the one downloadTemplate uses, and it is located
            // under the medicalTreatments view folder.
            String templateFileName = "/view/ybt/basefeature/medicalTreatments/listMedicalTreatmentLinkReturn.xls";
            XLSTransformer transformer = new XLSTransformer();
            InputStream inputstream = request.getSession().getServletContext().getResourceAsStream(templateFileName);
            try {
                HSSFWorkbook hssfworkbook = (HSSFWorkbook)transformer.transformXLS(inputstream, map);
                response.reset();
                response.setHeader("Content-Disposition","attachment;filename="+ "listMedicalTreatmentLinkReturn.xls");
                response.setContentType("application/msexcel");
                hssfworkbook.write(response.getOutputStream());
                // Returning null after writing the workbook leaves the bytes already written as
                // the whole response body.
                return null;
            } catch (Exception e) {
                // On failure the error is only logged, and the method falls through to return the
                // empty modelMap, which has no ret key.
                e.printStackTrace();
                LOG.error(e.getMessage());
            }  
        }  
        return modelMap;
	}
    
    
    /**
     * 功能描述： 拼接查询条件
     * @param qca
     * @return 返回QueryBuilder后信息
     */
	private String getQueryCondition(final HttpServletRequest qca){
    	// backFlag=true returns an empty condition string, so the listing is unfiltered.
    	if("true".equals(qca.getParameter("backFlag"))){
    		return "";
    	}
        // Each entry maps a request parameter to a prefix match, like '<value>%', on the NUM2 code
        // column of the origin or target side.
        return new QueryBuilder() {
            @Override
            public void andCondition() {
			conditions = new String[] {

        pushCondition(qca,"originMedicalTreatmentsNum2","like '","%'","ORIGIN_MEDICAL_TREATMENTS_NUM2"),
        pushCondition(qca,"targetMedicalTreatmentsNum2","like '","%'","TARGET_MEDICAL_TREATMENTS_NUM2")
			};
            }
        }.build();
	}
    /**
     * 功能描述： 拼接新项目查询条件
     * @param qca
     * @return 返回QueryBuilder后信息
     */
	private String getQueryConditionForTarget(final HttpServletRequest qca){
    	// backFlag=true skips all target-item filters.
    	if("true".equals(qca.getParameter("backFlag"))){
    		return "";
    	}
        return new QueryBuilder() {
            @Override
            public void andCondition() {
			// medicalSort maps to the column SORT, so here the parameter name and the column name
			// differ.
			conditions = new String[] {
            pushCondition(qca,"listNumber","like '","%'","LIST_NUMBER"),
            pushCondition(qca,"medicalName","like '","%'","MEDICAL_NAME"),
            pushCondition(qca,"medicalSort","like '","%'","SORT"),
            pushCondition(qca,"reimbursementLevel","like '","%'","REIMBURSEMENT_LEVEL")
			};
            }
        }.build();
	}
    /**
     * 功能描述： 拼接已对码查询条件
     * @param qca
     * @return 返回QueryBuilder后信息
     */
    private String getQueryConditionForAlready(final HttpServletRequest qca){
        // backFlag=true skips all filters for the already-linked listing.
        if("true".equals(qca.getParameter("backFlag"))){
            return "";
        }
        return new QueryBuilder() {
            @Override
            public void andCondition() {
            // Six prefix filters: the two item names, the two NUM2 codes, SORT through the
            // medicalSort parameter, and REIMBURSEMENT_LEVEL.
            conditions = new String[] {
            pushCondition(qca,"medicalNameFirst","like '","%'","MEDICAL_NAME_FIRST"),
            pushCondition(qca,"medicalNameSecond","like '","%'","MEDICAL_NAME_SECOND"),
            pushCondition(qca,"originMedicalTreatmentsNum2","like '","%'","ORIGIN_MEDICAL_TREATMENTS_NUM2"),
            pushCondition(qca,"targetMedicalTreatmentsNum2","like '","%'","TARGET_MEDICAL_TREATMENTS_NUM2"),
            pushCondition(qca,"medicalSort","like '","%'","SORT"),
            pushCondition(qca,"reimbursementLevel","like '","%'","REIMBURSEMENT_LEVEL")
            };
            }
        }.build();
    }
}
