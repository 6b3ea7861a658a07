/*
 * Queues file downloads by tag and runs each as an HTTP GET that resumes from a partial cache
 * file, reporting progress and results as Handler messages. enqueueTask registers a DownloadJob in
 * tasksByTag and in the priority-ordered taskQueue, and starts one DownloadThread on first use.
 * runDownload performs one job's transfer into the cache path with a Range header, copies the
 * cache to the target path when complete, and retries through handleFailure. queueLock guards the
 * queue, running list and registry; pauseLock guards the pause flag that pauseTask and resumeTask
 * toggle while the transfer loop polls it.
 */
package com.caldario.libs.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;

public class DownloadManager {
	private static DownloadManager instance;

	private DownloadManager() {

	}

	static int waitSeconds = 60;
	/**
	 * Read by enqueueTask and resumeTask to choose state 4 or 5; setMaxConcurrent caps it at 5.
	 */
	public static int maxConcurrent = 2;
	Object queueLock = new Object();
	private Object pauseLock = new Object();
	/**
	 * runDownload reports outcomes as messages to this handler, with what set to 1, 2, 3, 4, 5 or
	 * -1 and obj set to the DownloadInfo.
	 */
	Handler handler = new DownloadEventHandler(this);

	/**
	 * Created by the first enqueueTask, so it is null before then.
	 */
	List<DownloadJob> taskQueue;
	
	List<DownloadJob> runningTasks = new ArrayList<DownloadJob>();
	
	/**
	 * Holds jobs paused by pauseTask until resumeTask moves them back to runningTasks.
	 */
	private List<DownloadJob> pausedTasks = new ArrayList<DownloadJob>();	
	
	List<DownloadListener> pendingRequests;
	
	/**
	 * Maps each caller tag to its job; a second addTask with the same tag reuses that job. Created
	 * lazily, so lookups first check for null.
	 */
	Map<Object,DownloadJob> tasksByTag;

	Thread workerThread;
	
	boolean running;
	
	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}
	
	public void removeTask(Object tag) {
		stopAndRemoveTask(tag, true);
	}
	
	public void removeTask(Object tag, boolean deleteFile) {
		stopAndRemoveTask(tag, deleteFile);
	}

	public static void setMaxConcurrent(int maxConcurrent) {
		// Values above 5 become 5; smaller ones, including zero or negatives, are stored
		// unchanged.
		DownloadManager.maxConcurrent = maxConcurrent > 5 ? 5: maxConcurrent;
	}
	
	private DownloadInfo createTask(String url, Map<String, String> param, DownloadListener listener, Object tag) {
		DownloadInfo info = new DownloadInfo();

		info.setName(url);
		info.setHeaders(param);
		info.setTag(tag);
		if (listener != null) {
			info.getListeners().add(listener);
		}
		return info;
	}

	/**
	 * 
	 * @param url
	 *            下载路径
	 * @param param
	 *            参数
	 * @param filePath
	 *            下载文件路径
	 * @param tag
	 *            可作为该任务的唯一标识，用于删除任务
	 * @param listener
	 *            回调
	 */
	public int addTask(String url, Map<String, String> param, String filePath, DownloadListener listener, Object tag) {
		return addTask(url, param, filePath, listener, tag, 0);
	}

	public int addTask(String url, Map<String, String> param, String filePath, DownloadListener listener, Object tag, int priority) {
		DownloadInfo info = createTask(url, param, listener, tag);
		info.setFilePath(filePath);
		// The priority travels in the info's status field until enqueueTask copies it to the job.
		info.setStatus(priority);
		return enqueueTask(info);
	}
	
	/**
	 * Scans from the tail for the last queued job with priority 0 or 1 and returns its index, or 0
	 * when there is none; for queued priorities [1, 0, 3] it returns 1, so the new job is placed
	 * at index 1, ahead of the 0 and the 3.
	 */
	private int findInsertIndex() {
		synchronized (queueLock) {
			for (int i = taskQueue.size() - 1; i >= 0; i--) {
				int currentPriority = taskQueue.get(i).getPriority();
				if (currentPriority == 0 ||
						currentPriority == 1) {
					return i;
				}
			}
		}
		return 0;
	}
	
	/**
	 * Priority 1 goes to the front, 0 to the index from findInsertIndex, and any other value to
	 * the end.
	 */
	private void insertTask(DownloadInfo info, DownloadJob task) {
		if (info.getStatus() == 1) { // 最高
			taskQueue.add(0, task);
		} else if (info.getStatus() == 0) {
			int index = findInsertIndex();
			taskQueue.add(index, task);
		} else {
			taskQueue.add(task);
		}
	}

	/**
	 * 添加一个任务到队列
	 * @return 任务的当前状态
	 */
	public int enqueueTask(DownloadInfo info) {
		int status = 4;

		synchronized (queueLock) {
		DownloadJob task;
		
		// Same tag again: listeners are merged into the existing job, which is re-placed only if
		// its priority changed while it is still queued, and its current state is returned.
		if (tasksByTag != null && tasksByTag.containsKey(info.getTag())) {
			task = tasksByTag.get(info.getTag());
			if (info.getListeners() != null) {
				task.getInfo().getListeners().addAll(info.getListeners());
			}
			// 优先级发生了改变
			if (info.getStatus() != task.getPriority() && taskQueue.contains(task)) {
				task.setPriority(info.getStatus());
				taskQueue.remove(task);
				insertTask(info, task);
			}
			
			status = task.state;
		} else  {
			task = new DownloadJob(this);
			task.setInfo(info);
			task.setPriority(info.getStatus());
			
			if (tasksByTag == null) {
				tasksByTag = new HashMap<Object, DownloadJob>();
			}

			if (taskQueue == null) {
				taskQueue = new ArrayList<DownloadJob>();
			}

			task.setTag(info.getTag());
			
			insertTask(info, task);
			
			Logger.debug("download", "添加新任务");
			tasksByTag.put(task.getTag(), task);
			
			// Only one worker thread is started, on the first new job.
			if (workerThread == null) {
				workerThread = new DownloadThread(this);
				workerThread.start();
			}
			int count;
			// queueLock is reentrant, so this nested block is already held. The count includes the
			// job just inserted: with maxConcurrent 2, one running job and two queued give 3, so
			// the state is 5.
			synchronized (queueLock) {
				count = runningTasks.size();
				int queued = taskQueue.size();
				count += queued;
			}

			if (count <= maxConcurrent) {
				task.state = status = 4;
			} else {
				task.state = status = 5;
			}
		}
		}

		return status;
	}
	
	void unregisterTask(DownloadJob task) {
		synchronized (queueLock) {
			tasksByTag.remove(task.getTag());
			Logger.debug("download", "remove:" + task);
		}
	}
	
	/**
	 * Runs one job's whole transfer on the calling thread; a retry calls this method again before
	 * resetElapsed.
	 */
	void runDownload(DownloadJob task) {
		DownloadInfo info = task.getInfo();
		boolean requestCount = false;

		if (info != null) {
			File target = new File(info.getFilePath());
			// An existing target file counts as done: message 1 is sent and the job leaves the
			// registry and running list without any request.
			if (target.exists()) {
				Message msg = this.handler.obtainMessage(1);
				msg.obj = info;
				msg.sendToTarget();

				unregisterTask(task);
				removeFromRunning(task);
				return;
			}

			/* 首先 检测网络连接 */
			if (!NetworkUtils.isNetworkAvailable()) {
				Logger.info("download", "下载出错:无网络连接");
				// Failure kind 0; the 10-second sleep delays the retry that follows when
				// handleFailure returns true.
				requestCount = handleFailure(task, info, 0);

				try {
					Thread.sleep(10000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			} else {
				boolean finished;
				synchronized (queueLock) {
					finished = info.isFinished();
				}
				
				if (!finished) {
					GetMethod request = null;
					
					try {
						request = RequestBuilder.buildGetRequest(null, info.getName(), info.getHeaders());
					} catch(Exception e) {
						e.printStackTrace();
						/* 请求错误 */
						requestCount = handleFailure(task, info, 1);
					}
					
					if(request!=null){
						task.setRequest(request);
						HttpClient client = new HttpClient(new SimpleHttpConnectionManager(true));
						long fileLength = getFileLength(info.getCachePath());
						// Resumes from the cache length, e.g. a 1000-byte cache sends bytes=1000-.
						request.addRequestHeader("Range", "bytes=" + fileLength + "-");
						client.setTimeout(6000);

						RandomAccessFile outAccess = null;
		
						try {
							client.executeMethod(request);
							info.pause();

							int rc = request.getStatusCode();
							// 200 means the server sent the whole body, so the offset is reset to
							// 0 and the cache is overwritten from its start.
							if (rc == 200) {
								fileLength = 0;
							}
		
							if (rc == 200 || rc == 206) {
								// For 206 the content length covers only the rest: a 1000-byte
								// cache plus 4000 bytes gives totalSize 5000, and writing starts
								// at offset 1000.
								long totalSize = request.getResponseContentLength() + fileLength;
								InputStream is = request.getResponseBodyAsStream();
								long downloadSize = fileLength;
								int state;

								if (info.getCachePath() == null) {
									state = 2;
								} else {
									outAccess = new RandomAccessFile(new File(info.getCachePath()), "rwd");
									
									info.setTotalSize(totalSize);

									Message msg = this.handler.obtainMessage(5);
									msg.obj = info;
									msg.sendToTarget();
			
									outAccess.seek(downloadSize);
			
									byte[] buffer = new byte[1024 * 2];
									int length;
									state = 2;
									
									// 判断任务是否暂停
									boolean isPause = false;
			
									while ((length = is.read(buffer)) > 0) {
										outAccess.write(buffer, 0, length);
										downloadSize += length;
										
										info.setDownloadedSize(downloadSize);

										synchronized (pauseLock) {
											// pauseTask sets this flag; when it is set, message 3
											// is sent and the thread blocks in task.wait() until
											// something notifies on the job's monitor.
											isPause = task.isActive();
										}
										
										if (isPause) {
											info.cancel();

											// 表示暂停
											state = 3;

											synchronized (task) {
												msg = this.handler.obtainMessage(3);
												msg.obj = info;
												msg.sendToTarget();
												task.wait();
											}

										}

										// A cancelled job marks its info finished and leaves the
										// loop with state 4, which skips the copy.
										if (task.isCancelled()) {
											info.markFinished();
											// 表示取消
											state = 4;
											break;
										}
									}
			
									// A fully read body counts as complete even if the loop ended
									// in another state.
									if (downloadSize == totalSize) {
										state = 2;
									}

									// Only a complete download is copied to the target and its
									// cache deleted; otherwise the request is aborted and the
									// cache stays for a later Range resume.
									if (state == 2) {
										FileUtils.copyFile(info.getCachePath(), info.getFilePath());

										File cache = new File(info.getCachePath());
										cache.delete();
										
										is.close();
									} else {
										request.abort();
									}

									msg = this.handler.obtainMessage(state);
									msg.obj = info;
									msg.sendToTarget();
								}

								if (state == 4 || state == 2) {
									unregisterTask(task);
									removeFromRunning(task);
								}
								
							} else if (rc == 416) {
								FileUtils.copyFile(info.getCachePath(), info.getFilePath());
								new File(info.getCachePath()).delete();
								Message msg = this.handler.obtainMessage(1);
								info.setTotalSize(fileLength);
								info.setDownloadedSize(fileLength);
								msg.obj = info;
								msg.sendToTarget();
								
								unregisterTask(task);
								removeFromRunning(task);
							} else {
								Logger.info("download", "tag:" + info.getTag()  + "     下载出错        请求地址:" + info.getName() 
										+ "    请求返回码:" + rc);
		
								requestCount = handleFailure(task, info, 2);
							}
							
						} catch (Exception e) {
							Logger.info("download", "tag:" + info.getTag()   + "     下载捕获异常 :" + e.getMessage() +  "     url:" + task.getInfo().getName());
		
							// Any exception counts as failure kind 2 and deletes whatever is at
							// the target path.
							requestCount = handleFailure(task, info, 2);
							FileUtils.deletePath(info.getFilePath());
							
							e.printStackTrace();
						}
						finally {
							if (request != null) {
								request.releaseConnection();
							}
			
							if (outAccess != null) {
								try {
									outAccess.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		}

		Logger.info("download", "tag:" + info.getTag() + "      count:" + task.getRetryCount()
				+ "     任务结束:" + requestCount+ ";thread" + task.cancelled);
		// A true result retries by recursion; retryOrFail allows at most two retries, which bounds
		// the depth.
		if (requestCount) {
			runDownload(task);
			task.resetElapsed();
		}
		
		synchronized (queueLock) {
			task.clearThread();
		}
	}

	/**
	 * Returns whether to retry. Otherwise it sends message -1 with arg1 set to the failure kind (0
	 * no network, 1 request build error, 2 HTTP or I/O error), cancels the job and drops it from
	 * the registry.
	 */
	private boolean handleFailure(DownloadJob task, DownloadInfo info, int status) {
		Message msg;
		boolean requestCount = retryOrFail(task);
		if (!requestCount) {
			// 请求重试次数结束，关闭回调
			msg = handler.obtainMessage(-1);
			msg.obj = info;
			msg.arg1 = status;
			msg.sendToTarget();
			task.cancel();
			unregisterTask(task);
		}
		return requestCount;
	}

	void removeFromRunning(DownloadJob task) {
		synchronized (queueLock) {
			runningTasks.remove(task);
		}
	}

	private boolean retryOrFail(DownloadJob task) {
		boolean requestCount;
		Logger.info("download", "requestCount:" + task.getRetryCount() + "   stop:" + task.cancelled);
		// Counts 0 and 1 allow a retry, so a job gets at most three attempts; at count 2 the job
		// is also removed from the running list and registry.
		boolean canRetry = task.getRetryCount() < 2;
		if (canRetry && !task.cancelled) {
			task.incrementRetry();
			requestCount = true;
		} else {
			requestCount = false;
		}

		if (!canRetry) {
			removeFromRunning(task);
			unregisterTask(task);
		}

		return requestCount;
	}

	/**
	 * Missing paths and directories count as length 0, so the Range then starts at byte 0.
	 */
	public long getFileLength(String path) {
		long cacheFileLength;
		File file = new File(path);
		if (file.exists() && !file.isDirectory()) {
			cacheFileLength = file.length();
		} else {
			cacheFileLength = 0;
		}
		return cacheFileLength;
	}

	/**
	 * Cancels the job and removes it from the running list and registry; returns the job, or null
	 * for an unknown tag.
	 */
	public DownloadJob stopTask(Object tag) {
		if (tasksByTag == null) {
			return null;
		}

		DownloadJob task = tasksByTag.get(tag);
		
		if (task == null) {
			return task;
		}

		synchronized (queueLock) {
			task.cancel();
			runningTasks.remove(task);
			tasksByTag.remove(tag);
		}
		return task;
	}

	/**
	 * The flag set here is what the transfer loop polls under pauseLock; the job moves from the
	 * running list to pausedTasks with state 1.
	 */
	public void pauseTask(Object tag) {
		if (tasksByTag == null) {
			return;
		}

		DownloadJob task = tasksByTag.get(tag);
		
		if (task == null) {
			return;
		}

		synchronized (pauseLock) {
			task.activate();
			task.state = 1;

			pausedTasks.add(task);
		}

		// 暂停的任务要从运行队列中移除
		synchronized (queueLock) {
			removeFromRunning(task);
		}
	}

	/**
	 * With `deleteFile`, the downloaded target file is deleted as well.
	 */
	public void stopAndRemoveTask(Object tag, boolean deleteFile) {
		DownloadJob task = stopTask(tag);
		
		if (tasksByTag == null || task == null) {
			return;
		}
		
		if (deleteFile) {
			String filePath = task.getInfo().getFilePath();
			
			if (filePath == null) {
				return;
			}
			
			File file = new File(filePath);
			
			if (file.exists()) {
				file.delete();
			}
		}
	}
	
	/**
	 * Returns 6 before any task was added, -1 for an unknown tag or one not among the paused jobs,
	 * 7 when nothing is paused, and otherwise 4 or 5 by the same maxConcurrent test as
	 * enqueueTask.
	 */
	public int resumeTask(Object tag) {
		if (tasksByTag == null) {
			return 6;
		}

		DownloadJob task = tasksByTag.get(tag);
		
		if (task == null) {
			return -1;
		}
		
		// Clearing the flag first keeps the transfer loop from pausing again once it wakes.
		task.deactivate();

		if (pausedTasks == null || pausedTasks.isEmpty()) {
			return 7;
		}

		int size = pausedTasks.size();

		Iterator<DownloadJob> iter = pausedTasks.iterator();
		
		DownloadJob k;
		
		while (iter.hasNext()) {
			k = iter.next();
			
			// Tags are compared by reference here, so the caller must pass the same object used
			// when the task was added.
			if (k.getInfo().getTag() != tag) {

			} else {
				synchronized (pauseLock) {
					pausedTasks.remove(k);
					k.waiting = true;
				}
				
				synchronized (queueLock) {
					runningTasks.add(k);
					size = runningTasks.size();
				}

				return size <= DownloadManager.maxConcurrent ? 4
						: 5;
			}
		}
		
		return -1;
	}
}
