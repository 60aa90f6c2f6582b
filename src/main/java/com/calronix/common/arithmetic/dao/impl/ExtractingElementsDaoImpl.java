/*
 * Runs a caller-supplied SQL string through Spring's JdbcTemplate and returns the first column of
 * the single result row, or null when the query cannot produce that row.
 */
package com.calronix.common.arithmetic.dao.impl;

import com.calronix.common.arithmetic.dao.ExtractingElementsDao;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public class ExtractingElementsDaoImpl  implements ExtractingElementsDao{
	 JdbcTemplate jdbcTemplate;
	    private Log	LOG	= LogFactory.getLog(ExtractingElementsDaoImpl.class);
	    public Object extractingElements(String sql){

	        try{

	        // queryForObject expects exactly one row, and the mapper reads only column 1 of it, so
	        // any extra columns are ignored.
	        Object res=jdbcTemplate.queryForObject(sql, new RowMapper(){

	            public Object mapRow(ResultSet rs, int rowNum) throws SQLException
	            {
	                Object res = rs.getObject(1);
	                return res;
	            }

	        });
	        return res;
	        
	        }
	        catch (Exception e){
	            // Every failure becomes null, including zero or several rows, a SQL error or an
	            // unset template, so a null result can also mean a real NULL column value.
	            return null;
	        }
	    }

	    public JdbcTemplate getJdbcTemplate(){
	        return jdbcTemplate;
	    }

	    public void setJdbcTemplate(JdbcTemplate jdbcTemplate){
	        this.jdbcTemplate = jdbcTemplate;
	    }

}
