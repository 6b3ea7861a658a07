package com.caldario.libs.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Holds the request it was built for and adds no behaviour.
 */
class ListResponseHandler extends TypeToken<List<AsyncHttpRequest.AttachmentUpload>> {
	final AsyncHttpRequest request;

	ListResponseHandler(final AsyncHttpRequest request) {
		this.request = request;
	}
}
