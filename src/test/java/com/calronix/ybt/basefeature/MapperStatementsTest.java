/*
 * Checks, through the MyBatis Configuration of the running Spring context, that every class file
 * in the base-data dao package has a mapped statement for each of its declared methods and for
 * each method declared by BaseDao. Each statement is looked up under the DAO's fully qualified
 * name. Any misses are gathered over all DAOs and reported together in one failing assertion.
 */
package com.calronix.ybt.basefeature;

import static org.junit.Assert.assertTrue;

import com.calronix.common.tools.base.dao.BaseDao;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.Test;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/** Every method of every base-data DAO has a mapped statement (no "Invalid bound statement" at run time). */
public class MapperStatementsTest extends BasefeatureTestBase {

	@Test
	public void everyDaoMethodIsMapped() throws Exception {
		Configuration configuration = wac.getBean(SqlSessionFactory.class).getConfiguration();
		List<String> missing = new ArrayList<String>();
		Resource[] daos = new PathMatchingResourcePatternResolver().getResources("classpath:com/calronix/ybt/basefeature/dao/*.class");
		// The floor of 20 stops the test from passing with no checks when the classpath scan finds
		// nothing.
		assertTrue(daos.length >= 20);
		for (Resource dao : daos) {
			// The class name comes from the file name, so SomeDao.class is loaded as
			// com.calronix.ybt.basefeature.dao.SomeDao.
			Class<?> type = Class.forName("com.calronix.ybt.basefeature.dao." + dao.getFilename().replace(".class", ""));
			List<Method> methods = new ArrayList<Method>();
			for (Method m : type.getDeclaredMethods()) {
				methods.add(m);
			}
			// BaseDao's methods are checked under each DAO's own namespace, so every DAO's mapper
			// must define them itself.
			for (Method m : BaseDao.class.getDeclaredMethods()) {
				methods.add(m);
			}
			for (Method m : methods) {
				// The statement id is namespace.methodName, so overloads share one id and one
				// mapping covers them all.
				if (!configuration.hasStatement(type.getName() + "." + m.getName())) {
					missing.add(type.getSimpleName() + "." + m.getName());
				}
			}
		}
		assertTrue("unmapped: " + missing, missing.isEmpty());
	}
}
