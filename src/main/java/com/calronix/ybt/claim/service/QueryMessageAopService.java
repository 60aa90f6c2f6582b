/*
 * Adds or updates a QueryMessage and returns the resulting record.
 */
package com.calronix.ybt.claim.service;

import com.calronix.ybt.claim.entity.QueryMessage;

public interface QueryMessageAopService {
    QueryMessage add(QueryMessage queryMessage);

    QueryMessage update(QueryMessage queryMessage);
}
