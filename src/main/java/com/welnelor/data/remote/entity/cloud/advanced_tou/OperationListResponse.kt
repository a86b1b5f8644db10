/*
 * A concrete subclass keeps the element type, so Gson can parse a bare JSON array of operations.
 */
package com.welnelor.data.remote.entity.cloud.advanced_tou

import java.util.ArrayList

class OperationListResponse : ArrayList<OperationResponse>()
