package com.caldario.xixinbase.modules.relation.sync;

/**
 * progress is stored, but neither hook reads it; subclasses receive values as arguments.
 */
public class ProgressListener {
	int progress;

	public ProgressListener(int progress) {
		this.progress = progress;
	}

	/**
	 * No-op by default; subclasses override.
	 */
	public void onRange(int progress, int range) {
	}

	/**
	 * No-op by default; subclasses override.
	 */
	public void onProgress(int progress) {
	}
}
