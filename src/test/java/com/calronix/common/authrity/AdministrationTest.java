/*
 * Exercises the administration actions over HTTP as a signed-in user: users with paging, sorting
 * and versioned updates, groups and their members, menus and the menu tree, and companies with
 * departments, employees and linked users. Each test creates its own rows, checks them through the
 * actions or plain SQL, and deletes them again, so counts in other tests depend on that clean-up.
 * Some actions answer JSON while others forward to a JSP or redirect, and the assertions follow
 * that.
 */
package com.calronix.common.authrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calronix.common.authrity.entity.AuCompany;
import com.calronix.common.authrity.entity.AuGroup;
import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.authrity.entity.AuUser;
import com.calronix.common.tools.base.entity.PageList;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Users, groups and members, menus, companies with departments, employees and users. */
public class AdministrationTest extends AuthrityTestBase {

	private MockHttpSession session;

	/**
	 * Runs before every test, so each test starts with a fresh signed-in session.
	 */
	@Before
	public void signIn() throws Exception {
		session = signedIn();
	}

	private MockHttpServletRequestBuilder as(String path) {
		// The servlet path is set alongside the context path so the request maps to the action as
		// it would in the deployed application.
		return post("/ybt" + path).contextPath("/ybt").servletPath(path).session(session);
	}

	/**
	 * Used both for COUNT queries and to fetch a single ID; queryForObject fails if the SQL
	 * returns no row or more than one.
	 */
	private long count(String sql) {
		return jdbcTemplate.queryForObject(sql, Long.class);
	}

	@Test
	public void users() throws Exception {
		// userType is passed only for clerk1; the new id comes back under data.id.
		JsonNode added = json(as("/AuUserAction/add").param("userName", "clerk1").param("password", "pw").param("userType", "2"));
		long id = added.get("data").get("id").getLongValue();
		json(as("/AuUserAction/add").param("userName", "clerk2").param("password", "pw"));

		// One row per page, sorted by name descending: total still counts both clerks, and the
		// single row shown is clerk2.
		JsonNode page = json(as("/AuUserAction/simpleQuery").param("rows", "1").param("page", "1").param("userName", "clerk")
				.param("sort", "userName").param("order", "desc"));
		assertEquals(2, page.get("total").getIntValue());
		assertEquals("clerk2", page.get("rows").get(0).get("userName").getTextValue());

		// With isModify 1 the action forwards to the update page, with the user in the model as
		// auUser.
		AuUser user = (AuUser) mockMvc.perform(as("/AuUserAction/findById").param("id", String.valueOf(id)).param("isModify", "1"))
				.andExpect(forwardedUrl("/WEB-INF/view/common/authrity/auUser/AuUserUpdate.jsp")).andReturn().getModelAndView()
				.getModel().get("auUser");
		assertEquals("clerk1", user.getUserName());
		// After this update version 1 is stale, which the next call relies on.
		assertEquals("0", json(as("/AuUserAction/update").param("id", String.valueOf(id)).param("remark", "night shift")
				.param("dataVersion", "1")).get("ret").getTextValue());
		assertEquals("night shift", jdbcTemplate.queryForObject("SELECT REMARK FROM T_AU_USER WHERE ID = ?", String.class, id));
		// a stale version is refused (the exception resolver answers 500)
		mockMvc.perform(as("/AuUserAction/update").param("id", String.valueOf(id)).param("remark", "x").param("dataVersion", "1"))
				.andExpect(status().isInternalServerError());
		// The refused update must not have touched the remark.
		assertEquals("night shift", jdbcTemplate.queryForObject("SELECT REMARK FROM T_AU_USER WHERE ID = ?", String.class, id));

		// A single delete by id, then a bulk delete by list for the rest.
		json(as("/AuUserAction/deleteById").param("id", String.valueOf(id)));
		long other = count("SELECT ID FROM T_AU_USER WHERE USER_NAME = 'clerk2'");
		// The list holds one real id and one id that does not exist; afterwards no clerk row
		// remains.
		json(as("/AuUserAction/deleteByIds").param("list", String.valueOf(other), "999999"));
		assertEquals(0, count("SELECT COUNT(1) FROM T_AU_USER WHERE USER_NAME LIKE 'clerk%'"));
	}

	@Test
	public void userSearchEndDateIsAnUpperBound() throws Exception {
		json(as("/AuUserAction/add").param("userName", "dateclerk").param("password", "pw"));
		// Dates are sent as yyyy-MM-dd; yesterday is now minus 86,400,000 ms, which is one day.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
		// An end date of today still finds a user created today, so the end date covers the whole
		// day.
		assertEquals(1, json(as("/AuUserAction/simpleQuery").param("rows", "10").param("page", "1").param("userName", "dateclerk")
				.param("startDate", today).param("endDate", today)).get("total").getIntValue());
		// With the end date one day earlier, the same user drops out.
		assertEquals(0, json(as("/AuUserAction/simpleQuery").param("rows", "10").param("page", "1").param("userName", "dateclerk")
				.param("endDate", yesterday)).get("total").getIntValue());
		jdbcTemplate.update("DELETE FROM T_AU_USER WHERE USER_NAME = 'dateclerk'");
	}

	@Test
	public void groupsAndMembers() throws Exception {
		// The add answers with a redirect to the group list rather than with JSON.
		mockMvc.perform(as("/AuGroupAction/add").param("groupName", "auditors").param("dataVersion", "1"))
				.andExpect(redirectedUrl("/ybt/AuGroupAction/queryAll"));
		long groupId = count("SELECT ID FROM T_AU_GROUP WHERE GROUP_NAME = 'auditors'");
		// The name filter matches part of the name: "audit" finds auditors.
		PageList<?> groups = (PageList<?>) mockMvc.perform(as("/AuGroupAction/simpleQuery").param("groupName", "audit"))
				.andExpect(forwardedUrl("/WEB-INF/view//authrity/AuGroupList.jsp")).andReturn().getModelAndView().getModel().get("pageList");
		assertEquals(1, groups.getItems().size());
		// The update's response is not checked; only the later read shows that it took effect.
		mockMvc.perform(as("/AuGroupAction/update").param("id", String.valueOf(groupId)).param("specification", "claim audit"));
		// findByIdUseUpdate puts the group in the model as auGroup, which is read back to check
		// the specification.
		AuGroup group = (AuGroup) mockMvc.perform(as("/AuGroupAction/findByIdUseUpdate").param("id", String.valueOf(groupId)))
				.andReturn().getModelAndView().getModel().get("auGroup");
		assertEquals("claim audit", group.getSpecification());

		// another user made a member (a userId that is no portal hand-over): the admin stays signed in
		json(as("/AuUserAction/add").param("userName", "member1").param("password", "pw"));
		long userId = count("SELECT ID FROM T_AU_USER WHERE USER_NAME = 'member1'");
		mockMvc.perform(as("/AuGroupUserAction/add").param("groupId", String.valueOf(groupId)).param("userId", String.valueOf(userId)));
		assertEquals(1, count("SELECT COUNT(1) FROM T_AU_GROUP_USER WHERE GROUP_ID = " + groupId));
		long memberId = count("SELECT ID FROM T_AU_GROUP_USER WHERE GROUP_ID = " + groupId);
		// The user id is sent as "N.0", and the update still redirects and saves the remark.
		mockMvc.perform(as("/AuGroupUserAction/update").param("id", String.valueOf(memberId)).param("userId", userId + ".0")
				.param("remark", "m")).andExpect(redirectedUrl("/ybt/AuGroupUserAction/queryAll"));
		assertEquals("m", jdbcTemplate.queryForObject("SELECT REMARK FROM T_AU_GROUP_USER WHERE ID = ?", String.class, memberId));
		mockMvc.perform(as("/AuGroupUserAction/deleteById").param("id", String.valueOf(memberId)));
		mockMvc.perform(as("/AuGroupAction/deleteById").param("id", String.valueOf(groupId)));
		assertEquals(0, count("SELECT COUNT(1) FROM T_AU_GROUP WHERE ID = " + groupId));
	}

	@Test
	public void menusAndMenuTree() throws Exception {
		// The new menu goes under parent id 1.
		mockMvc.perform(as("/AuMenuAction/add").param("pid", "1").param("nodeName", "日志").param("target", "Log/list"));
		long id = count("SELECT ID FROM T_AU_MENU WHERE NODE_NAME = '日志'");
		// Only title is sent; findById below shows that it was saved.
		mockMvc.perform(as("/AuMenuAction/update").param("id", String.valueOf(id)).param("title", "操作日志"));
		AuMenu menu = (AuMenu) mockMvc.perform(as("/AuMenuAction/findById").param("id", String.valueOf(id)))
				.andExpect(forwardedUrl("/WEB-INF/view//authrity/AuMenuDetail.jsp")).andReturn().getModelAndView().getModel().get("auMenu");
		assertEquals("操作日志", menu.getTitle());
		// nodeName matches by part: 日 finds 日志.
		PageList<?> menus = (PageList<?>) mockMvc.perform(as("/AuMenuAction/simpleQuery").param("nodeName", "日"))
				.andExpect(forwardedUrl("/WEB-INF/view//authrity/AuMenuList.jsp")).andReturn().getModelAndView().getModel().get("pageList");
		assertEquals(1, menus.getItems().size());
		// queryAll lists more than the one menu just added.
		assertTrue(((PageList<?>) mockMvc.perform(as("/AuMenuAction/queryAll")).andReturn().getModelAndView().getModel()
				.get("pageList")).getItems().size() > 1);
		mockMvc.perform(as("/AuMenuAction/deleteById").param("id", String.valueOf(id)));
		assertEquals(0, count("SELECT COUNT(1) FROM T_AU_MENU WHERE ID = " + id));

		// Read after the added menu is deleted: the tree has two top entries, and the first
		// entry's first menu points at the group list.
		JsonNode tree = json(as("/AuMenuAction/getMenusList")).get("listMenus");
		assertEquals(2, tree.size());
		assertEquals("AuGroupAction/queryAll", tree.get(0).get("menus").get(0).get("url").getTextValue());
	}

	@Test
	public void companiesDepartmentsEmployeesAndCompanyUsers() throws Exception {
		mockMvc.perform(as("/AuCompanyAction/add").param("companyCode", "C9").param("companyName", "测试公司"));
		long companyId = count("SELECT ID FROM T_AU_COMPANY WHERE COMPANY_CODE = 'C9'");
		PageList<?> companies = (PageList<?>) mockMvc.perform(as("/AuCompanyAction/queryAll"))
				.andExpect(forwardedUrl("/WEB-INF/view//authrity/AuCompanyList.jsp")).andReturn().getModelAndView().getModel().get("pageList");
		// Two companies are listed: the one just added and one already present.
		assertEquals(2, companies.getItems().size());

		String c = String.valueOf(companyId);
		// A department add answers JSON with ret "0".
		assertEquals("0", json(as("/AuCompanyDepartmentAction/add").param("companyId", c).param("departmentCode", "D1")
				.param("departmentName", "理赔部")).get("ret").getTextValue());
		// the same code twice in one company is refused
		mockMvc.perform(as("/AuCompanyDepartmentAction/add").param("companyId", c).param("departmentCode", "D1"))
				.andExpect(status().isInternalServerError());
		JsonNode departments = json(as("/AuCompanyDepartmentAction/simpleQuery").param("rows", "10").param("page", "1").param("companyId", c));
		assertEquals(1, departments.get("total").getIntValue());

		mockMvc.perform(as("/AuCompanyEmployeeAction/add").param("companyId", c).param("employeeName", "张三"));
		mockMvc.perform(as("/AuCompanyUserAction/add").param("companyId", c).param("userId", "1"));
		// Each add left exactly one employee and one user link for the company.
		assertEquals(1, count("SELECT COUNT(1) FROM T_AU_COMPANY_EMPLOYEE WHERE COMPANY_ID = " + companyId));
		assertEquals(1, count("SELECT COUNT(1) FROM T_AU_COMPANY_USER WHERE COMPANY_ID = " + companyId));

		mockMvc.perform(as("/AuCompanyAction/update").param("id", c).param("address", "上海"));
		AuCompany company = (AuCompany) mockMvc.perform(as("/AuCompanyAction/findById").param("id", c)).andReturn()
				.getModelAndView().getModel().get("auCompany");
		assertEquals("上海", company.getAddress());
		// Departments, employees and user links are removed by SQL before the company, whose
		// delete then redirects to the list.
		jdbcTemplate.update("DELETE FROM T_AU_COMPANY_USER WHERE COMPANY_ID = " + companyId);
		jdbcTemplate.update("DELETE FROM T_AU_COMPANY_EMPLOYEE WHERE COMPANY_ID = " + companyId);
		jdbcTemplate.update("DELETE FROM T_AU_COMPANY_DEPARTMENT WHERE COMPANY_ID = " + companyId);
		mockMvc.perform(as("/AuCompanyAction/deleteById").param("id", c)).andExpect(redirectedUrl("/ybt/AuCompanyAction/queryAll"));
	}
}
