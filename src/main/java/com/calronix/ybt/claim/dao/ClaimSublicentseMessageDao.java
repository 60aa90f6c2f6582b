/*
 * Declares no methods of its own and works only through BaseDao typed on SublicentseMessage.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.SublicentseMessage;

public interface ClaimSublicentseMessageDao extends BaseDao<SublicentseMessage> {

}
