/*
 * Returns the province, city and county lists for the logged-in user from CompanyOrganService,
 * along with a "Falg" value of "1" or "0". Each endpoint reads the user from the request through
 * UserSession and bases Falg on the class id of the user's company organ. For each level, Falg is
 * "1" only when that class id is in a fixed set of levels. The FQDC variants also report in "Ind"
 * the list position of the entry matching the user's own organ, or its parent organ, so the caller
 * can preselect it.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.CompanyOrganService;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/CompanyOrganAction")
public class CompanyOrganAction  extends BaseAction{
	private Log LOG = LogFactory.getLog(CompanyOrganAction.class);
	@Autowired(required = true)
	private CompanyOrganService  service;
	
	/**
	 * 查询省份方法
	 * @param session
	 * @param request
	 */
	@RequestMapping("findProvince")
	@ResponseBody
	public Object findProvince(HttpSession session,HttpServletRequest request){
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		// Every endpoint here assumes UserSession yields a logged-in user; a null user fails at
		// the first getter call.
		User user = UserSession.getUserInfo(request);
		// The province list is fetched before the user's company organ is checked, so the service
		// sees the user as it came from the session.
		List<CompanyOrgan> list = service.findProvince(user);
		// The organ is loaded only when missing and is stored on the user object itself, so later
		// reads in this method use it.
		if(user.getCompanyOrgan()==null){
			CompanyOrgan companyOrgan  = service.getByPrimaryKey(user.getOrganId());
			user.setCompanyOrgan(companyOrgan);
		}
		LOG.debug("user信息："+user.toString());
		LOG.debug("userCompanyOrgan信息："+user.getCompanyOrgan().toString());
		String falg="0";
		// Falg is "1" for class ids 2, 3 and 4 and "0" for any other, such as 1.
		if(user.getCompanyOrgan().getClassId() == 2 || user.getCompanyOrgan().getClassId() == 3 || user.getCompanyOrgan().getClassId() == 4 ){
			falg="1";
		}
		
		
		modelMap.put("Falg", falg);
		modelMap.put("data", list);
		return modelMap;
	}
	/**
	 * 查询城市方法
	 * @param session
	 * @param request
	 * @param organId
	 */
	@RequestMapping("findCity")
	@ResponseBody
	public Object findCity(HttpSession session,HttpServletRequest request,String organId){
		User user = UserSession.getUserInfo(request);
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		List<CompanyOrgan> list = service.findCity(organId,user);
		String falg="0";
		// This method does not load a missing company organ the way findProvince does, so the
		// user's organ must already be set. Falg is "1" here for class ids 3 and 4.
		if(user.getCompanyOrgan().getClassId() == 3 ||user.getCompanyOrgan().getClassId() == 4 ){
			falg="1";
		}
		modelMap.put("Falg", falg);
		modelMap.put("data", list);
		return modelMap;
	}
	/**
	 * 查询城市方法
	 * @param session
	 * @param request
	 * @param organId
	 */
	@RequestMapping("findCityFQDC")
	@ResponseBody
	public Object findCityFQDC(HttpSession session,HttpServletRequest request,String organId){
		User user = UserSession.getUserInfo(request);
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		
		List<CompanyOrgan> list = service.findCityFQDC(organId,user);
		String falg="0";
		if(user.getCompanyOrgan().getClassId() == 4 || user.getCompanyOrgan().getClassId() == 3){
			//获取4级登录用户所属城市编码
			String Pid=user.getCompanyOrgan().getParentId();
			LOG.debug("4级登录用户所属城市编码"+Pid+"\\3级登录用户所属城市编码"+user.getOrganId());
			for(int i=0;i<list.size();i++){
				// toString lets the organ id be compared with the String codes from the user.
				String Oid=list.get(i).getOrganId().toString();
				LOG.debug("城市列表编码"+Oid+"\\");
				// Falg becomes "1" on the first pass, so any non-empty list sets it even if no
				// entry matches; an empty list leaves it "0".
				falg="1";
				//根据登录用户所属城市编码判断
				if(user.getCompanyOrgan().getClassId() == 4){
					if(Oid.equals(Pid)){
						modelMap.put("Ind", i);
						break;
					}
				}else if(user.getCompanyOrgan().getClassId() == 3){
					if(Oid.equals(user.getOrganId())){
						modelMap.put("Ind", i);
						break;
					}
				}
			}
			
		}
		modelMap.put("Falg", falg);
		modelMap.put("data", list);
		return modelMap;
	}
	/**
	 * 查询区县方法
	 * @param session
	 * @param request
	 * @param organId
	 */
	@RequestMapping("findCounty")
	@ResponseBody
	public Object findCounty(HttpSession session,HttpServletRequest request,String organId){
		User user = UserSession.getUserInfo(request);
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		List<CompanyOrgan> list = service.findCounty(organId,user);
		String falg="0";
		// Only a class-4 user gets Falg "1" for the county list.
		if(user.getCompanyOrgan().getClassId() == 4 ){
			falg="1";
			
		}
		
		modelMap.put("Falg", falg);
		modelMap.put("data", list);
		return modelMap;
	}
	
	
	/**
	 * 查询区县方法
	 * @param session
	 * @param request
	 * @param organId
	 */
	@RequestMapping("findCountyFQDC")
	@ResponseBody
	public Object findCountyFQDC(HttpSession session,HttpServletRequest request,String organId){
		User user = UserSession.getUserInfo(request);
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		
		List<CompanyOrgan> list = service.findCountyFQDC(organId,user);
		String falg="0";

		// Unlike findCityFQDC, Falg becomes "1" here only when a county in the list matches the
		// user's own organ, and only for class-4 users.
		if(user.getCompanyOrgan().getClassId() == 4){
			LOG.debug("登录用户所属城市编码"+user.getCompanyOrgan().getOrganId());
			for(int i=0;i<list.size();i++){
				LOG.debug("城市列表编码"+list.get(i).getOrganId());
				
				// The ids are compared with equals without toString, so a match requires both
				// values to be of the same type and equal.
				if(list.get(i).getOrganId().equals(user.getCompanyOrgan().getOrganId())) {
					falg="1";
					modelMap.put("Ind", i);
					break;
				}
			}
		}
		modelMap.put("Falg", falg);
		modelMap.put("data", list);
		return modelMap;
	}
}
