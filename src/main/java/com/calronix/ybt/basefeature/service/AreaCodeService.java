/*
 * Service contract for AreaCode records that adds one query turning a parent code into a list of
 * TreeNode entries for an area tree.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.AreaCode;
import com.calronix.ybt.basefeature.entity.TreeNode;

import java.util.List;

public interface AreaCodeService extends BaseService<AreaCode> {
    
    /**
     * @param parentCode
     * @return List<TreeNode>
     * @Description: 获取地区树形图
     */
    List<TreeNode> getAreaCodeList(String parentCode);
}
