/*
 * Persistence contract for AreaCode that adds one lookup returning TreeNode lists for a Long pid.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.AreaCode;
import com.calronix.ybt.basefeature.entity.TreeNode;

import java.util.List;

public interface AreaCodeDao extends BaseDao<AreaCode>{

	List<TreeNode> getTreeNodeByPid(Long pid);

}
