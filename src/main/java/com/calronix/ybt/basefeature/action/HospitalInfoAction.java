/*
 * Spring MVC controller under /HospitalInfoAction that creates, deletes, pages through, looks up
 * and updates hospital records. Each handler delegates to the injected HospitalInfoService and
 * returns a map that @ResponseBody writes out. Single-record handlers reply with ret "0" plus
 * data, while simpleQuery replies with rows and total. simpleQuery first gets a filter string from
 * getQueryCondition, which turns request parameters into conditions, then sets page size, page and
 * ordering on the bound PageList before the service runs the query.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.HospitalInfo;
import com.calronix.ybt.basefeature.service.HospitalInfoService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 医院信息<br>
 * 
 */
@Controller
@RequestMapping("/HospitalInfoAction")
public class HospitalInfoAction extends BaseAction {

    /**
     * Logger for this controller; only add writes to it, at debug level.
     */
    private Log LOG = LogFactory.getLog(HospitalInfoAction.class);

    /**
     * Required injection: the context fails to start without a HospitalInfoService bean, so the
     * handlers never see this field as null.
     */
    @Autowired(required = true)
    private HospitalInfoService service;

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
    public Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response,HospitalInfo entity){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        LOG.debug("新增信息"+entity);
        // Both timestamps are set here, so any createDate or modifyDate bound from request
        // parameters is overwritten; the two clock reads are separate and can differ by a
        // millisecond.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        // New records start with delFlag "0"; the query filter can match DEL_FLAG through the
        // delFlag parameter.
        entity.setDelFlag("0");
        // The service's return value replaces the bound entity, so the reply carries the instance
        // the service hands back.
        entity = service.add(entity);
        // ret "0" is the only status this handler sets; a failing service call surfaces as an
        // exception rather than as another ret value.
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
    public Object deleteById(HttpSession session,HttpServletRequest request,HospitalInfo entity){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // The entity is bound from request parameters and passed to the service as is; the reply
        // holds only ret "0", with no data.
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
     * @return  返回查询数据列表
     */
    @RequestMapping("simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session,HttpServletRequest request,PageList<HospitalInfo> pageList,int rows,int page,HospitalInfo entity,String order,String sort){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // The filter string is set first; with backFlag=true it is empty and the query runs
        // unfiltered.
        pageList.setCondtitonStr(getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // order is copied as given when present; otherwise the PageList keeps whatever order type
        // it already holds.
        if(order!=null){
            pageList.setOrderType(order);
        }
        // The \w+ check admits only letters, digits and underscores: sort=hospitalName is
        // converted by VoFieldToColumnName, while a null sort or one such as "name desc" falls
        // back to HOSPITAL_CODE, so an order field is always set.
        if(sort!=null && sort.matches("\\w+")){
            pageList.setOrderField(VoFieldToColumnName
            .getInstance().convertToColumnField(sort));
        }else{
            pageList.setOrderField("HOSPITAL_CODE");
        }
        // The service returns a PageList whose items and totalCount become the rows and total of
        // the reply.
        pageList = service.getByCondition(pageList);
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
        // The result goes out as returned, so whatever the service gives for an unknown id, null
        // included, is sent under data with ret still "0".
        HospitalInfo entity = service.findByPrimaryKey(id);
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
    public Object update(HttpSession session,HttpServletRequest request,HospitalInfo entity,Long id){
        Map<Object, Object> modelMap=new HashMap<Object,Object>();
        // An id bound into the entity takes precedence; the separate id parameter is used only
        // when the entity has none, e.g. entity id null and id=42 updates record 42.
        if(entity.getId()==null){
            entity.setId(id);
        }
        // Only modifyDate is refreshed; createDate and delFlag stay as they were bound from the
        // request.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        service.update(entity);
        modelMap.put("ret", "0");
        // The reply echoes the same entity object that was passed to the service.
        modelMap.put("data", entity);
        return modelMap;
    }
    
    /**
     * 功能描述： 拼接查询条件
     * @param qca
     * @return 返回QueryBuilder后信息
     */
	private String getQueryCondition(final HttpServletRequest qca){
    	// backFlag=true bypasses every filter and yields an empty condition string.
    	if("true".equals(qca.getParameter("backFlag"))){
    		return "";
    	}
        // Anonymous QueryBuilder whose andCondition fills the conditions array that build() turns
        // into the returned string.
        return new QueryBuilder() {
            @Override
            public void andCondition() {
			// Each entry names a request parameter, the text placed before and after its value,
			// and the target column: text fields become a prefix match like '<value>%', while
			// createDateStart gives CREATE_DATE >= to_date(value,'YYYY-MM-DD') and createDateEnd
			// goes through pushConditionEndDate with a strict less-than, and the same holds for
			// the modify dates.
			conditions = new String[] {
        pushCondition(qca,"hospitalNumber","like '","%'","HOSPITAL_NUMBER"),
        pushCondition(qca,"hospitalName","like '","%'","HOSPITAL_NAME"),
        pushCondition(qca,"hospitalGrade","like '","%'","HOSPITAL_GRADE"),
        pushCondition(qca,"linkman","like '","%'","LINKMAN"),
        pushCondition(qca,"phone","like '","%'","PHONE"),
        pushCondition(qca,"mobilephone","like '","%'","MOBILEPHONE"),
        pushCondition(qca,"address","like '","%'","ADDRESS"),
        pushCondition(qca,"administrativeLevel","like '","%'","ADMINISTRATIVE_LEVEL"),
        pushCondition(qca,"nature","like '","%'","NATURE"),
        pushCondition(qca,"profitNature","like '","%'","PROFIT_NATURE"),
        pushCondition(qca,"useFlag","like '","%'","USE_FLAG"),
        pushCondition(qca,"pym","like '","%'","PYM"),
        pushCondition(qca,"wbm","like '","%'","WBM"),
        pushCondition(qca,"areaCode","like '","%'","AREA_CODE"),
        pushCondition(qca,"arg1","like '","%'","ARG1"),
        pushCondition(qca,"arg2","like '","%'","ARG2"),
        pushCondition(qca,"arg3","like '","%'","ARG3"),
        pushCondition(qca,"arg4","like '","%'","ARG4"),
        pushCondition(qca,"arg5","like '","%'","ARG5"),
        pushCondition(qca,"arg6","like '","%'","ARG6"),
        pushCondition(qca,"arg7","like '","%'","ARG7"),
        pushCondition(qca,"arg8","like '","%'","ARG8"),
        pushCondition(qca,"arg9","like '","%'","ARG9"),
        pushCondition(qca,"arg10","like '","%'","ARG10"),
        pushCondition(qca,"orgCode","like '","%'","ORG_CODE"),
        pushCondition(qca,"createUser","like '","%'","CREATE_USER"),
        pushCondition(qca,"createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),
        pushConditionEndDate(qca,"createDateEnd","<to_date('","','YYYY-MM-DD')","CREATE_DATE"),
        pushCondition(qca,"modifyUser","like '","%'","MODIFY_USER"),
        pushCondition(qca,"modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
        pushConditionEndDate(qca,"modifyDateEnd","<to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
        pushCondition(qca,"delFlag","like '","%'","DEL_FLAG"),
        pushCondition(qca,"dataVersion","like '","%'","DATA_VERSION")
			};
            }
        }.build();
	}
}
