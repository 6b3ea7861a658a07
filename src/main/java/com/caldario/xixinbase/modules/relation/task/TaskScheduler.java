/*
 * Process-wide scheduler that queues tasks by priority, merges duplicates by key, and counts
 * running tasks up to ten. addTask and removeTask each end by calling scheduleNext, which starts
 * at most one queued task by calling its execute directly. Running tasks leave only through
 * removeTask or clearTasks, so removeTask must be called for each finished task to free its slot
 * and pass its listeners to a callback. Mutations run under a lock on lockKey.
 */
package com.caldario.xixinbase.modules.relation.task;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

public class TaskScheduler {
	/**
	 * Volatile so the unlocked null check in getInstance sees a fully built instance.
	 */
	private static volatile TaskScheduler instance;
	private final String lockKey = "executingCount";
	private final int maxConcurrent = 10;
	private int executingCount;
	private PriorityBlockingQueue<Task> taskQueue = null;
	private List<Task> runningTasks = null;

	public static TaskScheduler getInstance() {
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	private static synchronized void createInstance() {
		if (instance == null) {
			instance = new TaskScheduler();
		}
	}

	private TaskScheduler() {
		taskQueue = new PriorityBlockingQueue<Task>();
		runningTasks = new ArrayList<Task>();
	}

	/**
	 * Checks the queue, then running tasks; a task whose key is null never matches anything.
	 */
	private Task findDuplicate(Task task) {
		final Object key = task.getKeyValue();
		Iterator<Task> it = taskQueue.iterator();
		while (it.hasNext()) {
			Task each = it.next();
			Object eachKey = each.getKeyValue();
			if (eachKey != null && eachKey.equals(key)) {
				return each;
			}
		}

		it = runningTasks.iterator();
		while (it.hasNext()) {
			Task each = it.next();
			Object eachKey = each.getKeyValue();
			if (eachKey != null && eachKey.equals(key)) {
				return each;
			}
		}

		return null;
	}

	public void addTask(Task taskToAdd, ResultCallback listener) {
		// 加个同步，确保这个过程不会被其他线程干扰。
		synchronized (lockKey) {
			Task duplicateTask = findDuplicate(taskToAdd);
			if (duplicateTask == null) {
				Object key = taskToAdd.getKeyValue();
				Logger.d("ljp", "不是重复任务，加进队列" + (key == null ? null : key.toString()));
				taskQueue.add(taskToAdd);
				Logger.d("ljp", "taskQueue.size = " + taskQueue.size());
				scheduleNext();
			} else {
				Logger.d("ljp", "这个任务已经存在了");
				// The new task is dropped; only its listener is attached to the existing task.
				duplicateTask.getListeners().add(listener);
			}
		}
	}

	public void removeTask(String taskKey, TaskCallback callback) {
		synchronized (lockKey) {
			// indexOf calls this KeyTask's equals, which matches a running task whose key string
			// equals taskKey; queued tasks are not searched.
			KeyTask keyTask = new KeyTask(this, 0);
			keyTask.key = taskKey;
			int index = runningTasks.indexOf(keyTask);
			if (index >= 0) {
				Task currentTask = runningTasks.get(index);
				runningTasks.remove(currentTask);
				if (callback != null) {
					for (ResultCallback ls : currentTask.getListeners()) {
						callback.onResult(ls);
					}
				}

				// The guard keeps the count from going negative.
				if (executingCount > 0) {
					executingCount--;
				}
			}
			scheduleNext();
		}
	}

	/**
	 * Starts one task per call while fewer than 10 run; further queued tasks wait for a later add
	 * or remove.
	 */
	public void scheduleNext() {
		if (taskQueue.size() > 0) {
			if (executingCount < maxConcurrent) {
				Task newTask = taskQueue.poll();
				if (newTask != null) {
					newTask.execute();
					Object key = newTask.getKeyValue();
					Logger.d("ljp", "执行中..." + (key == null ? null : key.toString()));
					executingCount++;
					runningTasks.add(newTask);
				}
			}
		} else if (runningTasks.size() == 0 && executingCount == 0 && taskQueue.size() == 0) {
			Logger.d("ljp", "没有任务了...");
		}
	}

	public void clearTasks() {
		synchronized (lockKey) {
			taskQueue.clear();
			runningTasks.clear();
			executingCount = 0;
		}
	}
}
