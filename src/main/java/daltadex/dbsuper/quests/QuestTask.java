package daltadex.dbsuper.quests;

/**
 * One measurable step of a Quest. Every change to progress asks the parent quest whether all its
 * tasks are done.
 */
public abstract class QuestTask{
	/**
	 * The base Quest that this task is apart of
	 */
	Quest parent;
	
	/**
	 * The current progress of the task, out of max progress
	 */
	private float progress;
	
	/**
	 * The progress required for the quest task compleation
	 */
	private float maxProgress;
	
	/**
	 * the user-friendly task description
	 */
	private String description = "";
	
	/**
	 * Instantiates a new quest task with a parent
	 * @param parent the parent quest
	 * @param progress the starting progress value
	 * @param maxProgress the maximum progress value to trigger quest completion
	 */
	public QuestTask(Quest parent, float progress, float maxProgress) {
		this.parent = parent;
		this.progress = progress;
		this.maxProgress = maxProgress;
	}
	
	/**
	 * Adds an amount of progress to the task, if at or above max progress, will trigger a completed task event
	 * @param amt the amount of progress to add
	 */
	public final void addProgress(float amt){
		// amt is not clamped. Negative values lower progress, and overshoot past maxProgress is
		// kept.
		this.progress+=amt;
		this.parent.checkComplete();
	}
	
	public QuestTask setDescription(String desc){
		this.description= desc;
		return this;
	}
	
	public String getDescription(){
		return this.description;
	}
	
	/**
	 * sets the current progress of the task
	 * @param amt the amount to set the progress to
	 */
	public final void setProgress(float amt){
		// Calls checkComplete, so setting progress at or above max completes the parent quest.
		this.progress = amt;
		this.parent.checkComplete();
	}
	
	/**
	 * gets a percentage calculation of the current progress divided by the max progress
	 */
	public final float getProgress(){
		// Returns a fraction, not a percentage: 0.5 of 2 gives 0.25. A maxProgress of 0 gives
		// infinity or NaN.
		return this.progress / this.maxProgress;
	}
	
	/**
	 * gets the amount of the current progress
	 */
	public final float getProgressValue(){
		return this.progress;
	}
	
	public final float getMaxProgress(){
		return this.maxProgress;
	}
	
	public final boolean isComplete(){
		// The check is inclusive, so a task built with progress equal to maxProgress counts as
		// done.
		return this.progress >= this.maxProgress;
	}
	
	/**
	 * Gets the internal save id for the quest task
	 * @return the internal save id for the quest task
	 */
	public abstract String getSaveID();
}
