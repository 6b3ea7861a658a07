package com.caldario.libs.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The Gson type of a list of upload attachments. It holds the request it was built for and adds
 * no behaviour.
 */
class AttachmentListType extends TypeToken<List<AsyncHttpRequest.AttachmentUpload>> {
	final AsyncHttpRequest request;

	AttachmentListType(final AsyncHttpRequest request) {
		this.request = request;
	}
}
