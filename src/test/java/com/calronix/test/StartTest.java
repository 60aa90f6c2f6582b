/*
 * Checks that the application contexts start on H2 in Oracle compatibility mode, and that
 * AuDataDicDao.getByCondition both pages and counts through a PageList.
 */
package com.calronix.test;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.calronix.common.authrity.dao.AuDataDicDao;
import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.tools.base.entity.PageList;

public class StartTest extends WebTestBase {

	@Autowired
	private AuDataDicDao auDataDicDao;

	@Test
	public void contextsStartOnTheOracleModeStandIn() {
		// H2 reports its compatibility mode as the MODE row of information_schema.settings.
		assertEquals("Oracle", jdbcTemplate.queryForObject(
				"select setting_value from information_schema.settings where setting_name = 'MODE'", String.class));
	}

	@Test
	public void getByConditionIsPagedAndCounted() {
		PageList<AuDataDic> pl = new PageList<AuDataDic>();
		// The condition is appended as written, which is why it begins with AND.
		pl.setCondtitonStr(" AND ID_FIELD BETWEEN 1 AND 5");
		pl.setOrderField("ID_FIELD");
		pl.setOrderType("DESC");
		pl.setPageSize(2);
		// Ids 5 down to 1 in descending order, two per page: page 1 holds 5 and 4, and page 2
		// holds 3 and 2.
		pl.setCurrentPage(2);
		pl.setItems(auDataDicDao.getByCondition(pl));
		// The total counts all five matching rows, not just the two on the page.
		assertEquals(5, pl.getTotalCount());
		assertEquals(Arrays.asList(3L, 2L),
				Arrays.asList(pl.getItems().get(0).getIdField(), pl.getItems().get(1).getIdField()));
	}

}
