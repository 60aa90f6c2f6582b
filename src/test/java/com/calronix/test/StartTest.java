package com.calronix.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends WebTestBase {

	@Test
	public void contextsStartOnTheOracleModeStandIn() {
		assertEquals("Oracle", jdbcTemplate.queryForObject(
				"select setting_value from information_schema.settings where setting_name = 'MODE'", String.class));
	}
}
