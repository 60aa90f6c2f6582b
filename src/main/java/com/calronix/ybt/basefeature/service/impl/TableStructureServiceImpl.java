/*
 * Spring service that answers paged queries over table structure rows and manages customization
 * validation rules. addVal reads a rule that contains $display name$ tokens and looks up the
 * customization details whose display names match those tokens. It then stores two rewritten forms
 * of the rule, one using entity property names and one using database column expressions. Adding
 * or deleting a rule also stamps the modify time of the parent customization main record, so the
 * rule DAO and CustomizationMainDao are called in that order.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.CustomizationMainDao;
import com.calronix.ybt.basefeature.dao.TableStructureDao;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.CustomizationVal;
import com.calronix.ybt.basefeature.entity.TableStructure;
import com.calronix.ybt.basefeature.service.TableStructureService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TableStructureServiceImpl implements TableStructureService {

	private Log LOG = LogFactory.getLog(TableStructureServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired(required = true)
	private TableStructureDao tableStructureDao;

	@Autowired(required = true)
	private CustomizationDetailDao customizationDetailDao;

	@Autowired(required = true)
	private CustomizationMainDao customizationMainDao;

	@Override
	public TableStructure findByPrimaryKey(long id) {
		return this.tableStructureDao.getByPrimaryKey(id);
	}

	public List<TableStructure> getByCondition(TableStructure tableStructure) {
		throw new ServiceException("暂未实现！");
	}

	@Override
	public PageList<TableStructure> getByCondition(PageList<TableStructure> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<TableStructure> record = this.tableStructureDao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public TableStructure add(TableStructure entity) {
		throw new ServiceException("未实现的方法！");
	}

	@Override
	public TableStructure update(TableStructure entity) {
		throw new ServiceException("未实现的方法！");
	}

	@Override
	public void remove(TableStructure entity) {
		throw new ServiceException("未实现的方法！");
	}

	@Override
	public PageList<TableStructure> getByConditionAndCache(PageList<TableStructure> pageList, String mainId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<TableStructure> record = this.tableStructureDao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public PageList<TableStructure> getFieldsList(PageList<TableStructure> pageList, String mainId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<TableStructure> record = this.tableStructureDao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public CustomizationVal addVal(CustomizationVal entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		entity.setDataVersion(new Long(1));
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("列名翻译成实体名和数据库字段名称，带翻译的验证规则为：").append(entity.getContent()).toString());
		}

		// 根据customizationId和规则中$包围的名称查询明细
		Set<String> set = stringSubset(entity.getContent());
		Map map = new HashMap();
		map.put("id", entity.getCustomizationId());
		map.put("names", parseToSQLStringList(set));
		List<CustomizationDetail> deatils = customizationDetailDao.getByMainIdAndName(map);
		// 把中文显示名称替换为实体属性名
		String contentNntityName = entity.getContent();
		// 把中文显示名称替换为数据库字段表达式
		String contentDbName = entity.getContent();
		if (deatils != null) {
			// String.replace swaps every occurrence, so a name used twice is rewritten in both
			// places. For example, a detail with display name Premium and custom field PREM_AMT
			// turns $Premium$ into $premAmt$ in the entity form and into
			// NVL(TO_NUMBER_IGNORE_NOFORMAT(PREM_AMT),0) in the database form.
			for (CustomizationDetail de : deatils) {
				contentNntityName = contentNntityName.replace("$" + de.getDisplayName() + "$",
						"$" + getEntityNameByColumnName(de.getCustomField()) + "$");

				contentDbName = contentDbName.replace("$" + de.getDisplayName() + "$",
						"NVL(TO_NUMBER_IGNORE_NOFORMAT(" + de.getCustomField() + "),0)");
			}
		}
		// Leftover dollar signs are stripped, so a token with no matching detail stays in the
		// database form as its bare display name, while the entity form keeps it between $ signs.
		contentDbName = contentDbName.replace("$", "");
		entity.setContentDbName(contentDbName);
		entity.setContentNntityName(contentNntityName);
		// After the rule row is stored, the parent customization main record gets the current time
		// as its modify date.
		tableStructureDao.addVal(entity);
		// 同时更新母表的修改时间
		CustomizationMain cusMain = new CustomizationMain();
		cusMain.setId(entity.getCustomizationId());
		cusMain.setModifyDate(new Timestamp(System.currentTimeMillis()));
		customizationMainDao.updateMainModifyTime(cusMain);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public PageList<CustomizationVal> getValList(PageList<CustomizationVal> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<CustomizationVal> record = this.tableStructureDao.getValList(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public void deleteValById(Long id, long customizationId) {
		// The rule is deleted by its own id, and customizationId is used only to stamp the
		// parent's modify time; the two values are not checked against each other.
		this.tableStructureDao.deleteValById(id);
		// 同时更新母表的修改时间
		CustomizationMain cusMain = new CustomizationMain();
		cusMain.setId(customizationId);
		cusMain.setModifyDate(new Timestamp(System.currentTimeMillis()));
		customizationMainDao.updateMainModifyTime(cusMain);
	}

	// 提取字符串中$与$之间的名称
	public Set<String> stringSubset(String transferString) {
		// The lazy group pairs $ signs from left to right: $a$+$b$ yields a and b, $$ yields an
		// empty name, and a final unpaired $ is ignored; the set drops repeats.
		Pattern pattern = Pattern.compile("\\$(.*?)\\$");
		Matcher matcher = pattern.matcher(transferString);
		Set<String> transferResultList = new HashSet<String>();
		while (matcher.find()) {
			transferResultList.add(matcher.group(1));
		}
		return transferResultList;
	}

	// 将SET集合转换成SQL的IN列表字符串
	public String parseToSQLStringList(Set<String> strArray) {
		// A null or empty set returns a single placeholder literal, so the IN list always has at
		// least one entry.
		if ((strArray == null) || (strArray.size() == 0))
			return "'notExistId'";
		String myStr = "";
		for (Iterator iterator = strArray.iterator(); iterator.hasNext();) {
			String str = (String) iterator.next();
			// Each name is wrapped in single quotes with any inner quotes doubled, as SQL string
			// literals require; for example, O'Neil becomes 'O''Neil', followed by a comma.
			myStr = myStr + "'" + String.valueOf(str).replace("'", "''") + "',";
		}
		// Drops the trailing comma left by the last loop pass.
		myStr = myStr.substring(0, myStr.length() - 1);

		return myStr;
	}

	// 通过字段名称返回实体类的属性名称.
	protected String getEntityNameByColumnName(String cloumnName) {
		String ret = "";
		// For PREM_AMT, the first character becomes p, R E M are lowercased, the underscore is
		// dropped, the A after it is uppercased and M T are lowercased, giving premAmt. A__B gives
		// a_B because the second underscore follows an underscore and is kept. A trailing
		// underscore is dropped, an empty name returns an empty string, and null throws
		// NullPointerException.
		for (int i = 0; i < cloumnName.length(); i++) {
			char c = Character.toLowerCase(cloumnName.charAt(i));
			if (i == 0) {
				ret += Character.toLowerCase(cloumnName.charAt(i));
			} else if (i != 0) {
				if (cloumnName.charAt(i - 1) == '_')
					ret += Character.toUpperCase(cloumnName.charAt(i));
				else if (cloumnName.charAt(i) == '_') {
				} else {
					ret += Character.toLowerCase(cloumnName.charAt(i));
				}
			}
		}

		return ret;
	}

}
