package com.caldario.libs.utils;

import java.util.List;

/**
 * Holds the request it was built for and adds no behaviour.
 */
class ListResponseHandler extends com.a.a.c.a_2<List<AsyncHttpRequest.AttachmentUpload>> {
	final AsyncHttpRequest request;

	ListResponseHandler(final AsyncHttpRequest request) {
		this.request = request;
	}
}
