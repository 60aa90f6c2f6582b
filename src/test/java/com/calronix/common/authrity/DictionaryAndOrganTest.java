/*
 * Checks the data dictionary lists the screens read, including their caching and maintenance, and
 * the organ lookups for provinces, cities and counties. It also checks how those lookups narrow
 * for a city-level user. Each test signs in afresh, and rows changed by SQL are restored in
 * finally blocks so a failed assertion cannot leave them for other tests.
 */
package com.calronix.common.authrity;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Data dictionary (cached lists and maintenance) and the organ lookups. */
public class DictionaryAndOrganTest extends AuthrityTestBase {

	private MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		session = signedIn();
	}

	private MockHttpServletRequestBuilder as(String path) {
		return post("/ybt" + path).contextPath("/ybt").servletPath(path).session(session);
	}

	@Test
	public void dictionaryListsAreCached() throws Exception {
		// A list comes back as id/text pairs; SEX has two, the first being "1" and 男.
		JsonNode sex = json(as("/AuDataDicAction/queryDataDic").param("paramName", "SEX"));
		assertEquals(2, sex.size());
		assertEquals("1", sex.get(0).get("id").getTextValue());
		assertEquals("男", sex.get(0).get("text").getTextValue());

		jdbcTemplate.update("INSERT INTO T_AU_DATA_DIC (ID_FIELD, PARA_NAME, PROPERTY_TITLE, PROPERTY_NAME, PROPERTY_VALUE) "
				+ "VALUES (S_AU_DATA_DIC.NEXTVAL, 'SEX', '性别', '未知', '9')");
		try {
			// The row inserted by SQL does not appear, because the list is served from a cache
			// that direct writes do not refresh.
			assertEquals(2, json(as("/AuDataDicAction/queryDataDic").param("paramName", "SEX")).size());
		} finally {
			jdbcTemplate.update("DELETE FROM T_AU_DATA_DIC WHERE PROPERTY_VALUE = '9' AND PARA_NAME = 'SEX'");
		}
		// Several lists at once: each id in the request becomes a key of the answer, holding the
		// list named by its text.
		JsonNode several = json(as("/AuDataDicAction/queryDataDics")
				.param("json", "[{\"id\":\"sex\",\"text\":\"SEX\"},{\"id\":\"certi\",\"text\":\"CERTI_TYPE\"}]"));
		assertEquals("护照", several.get("certi").get(1).get("text").getTextValue());
	}

	@Test
	public void dictionaryMaintenance() throws Exception {
		// The type count is taken first so the added PAY_MODE can be checked as exactly one more.
		int typesBefore = json(as("/AuDataDicAction/simpleQueryShort").param("rows", "10").param("page", "1")).get("total").getIntValue();
		// PAY_MODE must not exist yet, or the add below and the counts would be off.
		assertEquals(0, json(as("/AuDataDicAction/queryDataDic").param("paramName", "PAY_MODE")).size());
		// The add answers with the new row's idField under data.
		long id = json(as("/AuDataDicAction/add").param("paraName", "PAY_MODE").param("propertyTitle", "支付方式")
				.param("propertyName", "现金").param("propertyValue", "1")).get("data").get("idField").getLongValue();
		// the same name and title again is refused
		mockMvc.perform(as("/AuDataDicAction/add").param("paraName", "PAY_MODE").param("propertyTitle", "支付方式")
				.param("propertyName", "现金").param("propertyValue", "2")).andExpect(status().isInternalServerError());

		// paraName filters by part: PAY finds the one PAY_MODE row.
		JsonNode page = json(as("/AuDataDicAction/simpleQuery").param("rows", "10").param("page", "1").param("paraName", "PAY"));
		assertEquals(1, page.get("total").getIntValue());
		JsonNode types = json(as("/AuDataDicAction/simpleQueryShort").param("rows", "10").param("page", "1"));
		assertEquals(typesBefore + 1, types.get("total").getIntValue());
		// the screens' cached list follows the maintenance
		assertEquals("现金", json(as("/AuDataDicAction/queryDataDic").param("paramName", "PAY_MODE")).get(0).get("text").getTextValue());

		json(as("/AuDataDicAction/update").param("idField", String.valueOf(id)).param("propertyName", "银行转账"));
		assertEquals("银行转账", json(as("/AuDataDicAction/findById").param("idField", String.valueOf(id)))
				.get("data").get("propertyName").getTextValue());
		// An update made through the action shows in the cached list at once, unlike the SQL
		// insert in the test above.
		assertEquals("银行转账", json(as("/AuDataDicAction/queryDataDic").param("paramName", "PAY_MODE")).get(0).get("text").getTextValue());
		json(as("/AuDataDicAction/deleteById").param("idField", String.valueOf(id)));
		assertEquals(0, json(as("/AuDataDicAction/queryDataDic").param("paramName", "PAY_MODE")).size());
		// The delete removes the row itself, not only the cached entry.
		assertEquals(0L, (long) jdbcTemplate.queryForObject("SELECT COUNT(1) FROM T_AU_DATA_DIC WHERE PARA_NAME = 'PAY_MODE'", Long.class));
	}

	@Test
	public void provincesCitiesCounties() throws Exception {
		JsonNode provinces = json(as("/CompanyOrganAction/findProvince"));
		// For the administrator, Falg is "0" and two provinces are listed.
		assertEquals("0", provinces.get("Falg").getTextValue());
		assertEquals(2, provinces.get("data").size());
		JsonNode cities = json(as("/CompanyOrganAction/findCity").param("organId", "1100000")).get("data");
		assertEquals("北京市分公司", cities.get(0).get("companyName").getTextValue());
		assertEquals(2, json(as("/CompanyOrganAction/findCounty").param("organId", "1101000")).get("data").size());
		assertEquals(1, json(as("/CompanyOrganAction/findCountyFQDC").param("organId", "3101000")).get("data").size());
		assertEquals(1, json(as("/CompanyOrganAction/findCityFQDC").param("organId", "3100000")).get("data").size());

		// a city-level user sees only its own branch
		jdbcTemplate.update("UPDATE T_USER SET ORGAN_ID = '1101000' WHERE USER_ID = 1");
		try {
			// A new sign-in picks up the changed organ.
			session = signedIn();
			JsonNode own = json(as("/CompanyOrganAction/findProvince"));
			// Falg turns "1", and the province list shrinks to the one that holds the branch,
			// 1100000.
			assertEquals("1", own.get("Falg").getTextValue());
			assertEquals(1, own.get("data").size());
			assertEquals(1100000L, own.get("data").get(0).get("organId").getLongValue());
			assertEquals(1101000L, json(as("/CompanyOrganAction/findCity").param("organId", "1100000"))
					.get("data").get(0).get("organId").getLongValue());
		} finally {
			// Restores the administrator's organ even when an assertion fails, since the other
			// lookups expect it.
			jdbcTemplate.update("UPDATE T_USER SET ORGAN_ID = '1000000' WHERE USER_ID = 1");
		}
	}
}
