package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

/**
 * Service for looking up service organisations by province, city and county level, limited by the
 * current user's scope; its BaseService entity is User, not CompanyOrgan.
 */
public interface CompanyOrganService extends BaseService<User>{

	/**
	 * 根据用户服务机构权限获取省级服务机构
	 *
	 * @param currentUser 当前登录用户
	 */
	List<CompanyOrgan> findProvince(User currentUser);

	/**
	 * 分级查询 获取某省下面的市级服务机构 (含直属分管)
	 *
	 * @param provinceCode 省级服务机构代码
	 * @param currentUser 当前登录用户
	 */
	List<CompanyOrgan> findCity(String provinceCode, User currentUser);

	/**
	 * 分级查询 获取某市下面的县级级服务机构 (含直属分管)
	 *
	 * @param cityCode 市级服务机构代码
	 * @param currentUser 当前登录用户
	 */
	List<CompanyOrgan> findCounty(String cityCode, User currentUser);

	/**
	 * 分级查询 获取某省下面的市级服务机构 (不含直属分管)
	 *
	 * @param provinceCode 省级服务机构代码
	 * @param currentUser 当前登录用户
	 */
	List<CompanyOrgan> findCityFQDC(String provinceCode, User currentUser);

	/**
	 * 分级查询 获取某市下面的县级级服务机构 (不含直属分管)
	 *
	 * @param cityCode 市级服务机构代码
	 * @param currentUser 当前登录用户
	 */
	List<CompanyOrgan> findCountyFQDC(String cityCode, User currentUser);

	/**
	 * 分级查询 获取服务机构子组织机构
	 *
	 * @param companyCode 服务机构代码
	 */
	List<CompanyOrgan> getCompanyOrganList(String companyCode);

	/**
	 * 根据主键获取服务机构信息
	 * @param companyCode 服务机构代码
	 */
	CompanyOrgan getByPrimaryKey(String  companyCode);
}
