package daltadex.dbsuper.quests;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;

import daltadex.dbsuper.common.GamePlayer;

/**
 * Base for a quest held by one player. Subclasses register tasks, rewards and fail conditions in
 * their constructor and may set the next quest from onComplete.
 */
public abstract class Quest {
	
	/**
	 * The formatted user-friendly quest name
	 */
	protected String name;
	
	/**
	 * internal ID for save data
	 */
	private final String saveID;
	
	/**
	 * A list of all the tasks to complete this quest
	 */
	private List<QuestTask> tasks = new ArrayList<QuestTask>();
	
	/**
	 * A list of all the rewards for this quest
	 */
	private List<IQuestReward> rewards = new ArrayList<IQuestReward>();
	
	/**
	 * A list of all fail conditions for this quest
	 */
	private List<QuestFailCondition> fail = new ArrayList<QuestFailCondition>();
	
	/**
	 * The next quest in the line, or null if none
	 */
	private Quest next = null;
	
	/**
	 * The player that recieved the task
	 */
	private GamePlayer gp;
	
	/**
	 * whether or not this quest has been failed
	 */
	private boolean failed = false;
	
	/**
	 * Base construcotr
	 * @param questName the name of the quest
	 * @param questHolder the player to assign the quest to
	 * @param saveID the save id of the quest for save data
	 */
	public Quest(String questName, GamePlayer questHolder,String saveID) {
		name = questName;
		gp = questHolder;
		this.saveID= saveID;
	}
	
	/**
	 * complete() reads this only after onComplete returns, so setting it from onComplete still
	 * takes effect.
	 */
	protected final void setNextQuest(Quest next){
		this.next = next;
	}
	
	/**
	 * Adds a quest reward to this quest
	 * @param r the reward to add
	 */
	protected final void addReward(IQuestReward r){
		rewards.add(r);
	}
	
	/**
	 * Gets the user-friendly short name of the quest
	 * @return the user-friendly short name of the quest
	 */
	public final String getName() {
		return this.name;
	}
	
	
	/**
	 * Gets the user-friendly full description of the quest
	 * @return the user-friendly full description of the quest
	 */
	public abstract String getDescription();
	
	/**
	 * Adds a task to the list of required tasks to complete this quest
	 * @param t the task which is required to be completed
	 */
	protected final void addTask(QuestTask t){
		this.tasks.add(t);
	}
	
	/**
	 * Gets the internal save ID of the quest
	 * @return the internal save ID of the quest
	 */
	public String getSaveID(){
		return this.saveID;
	}
	
	protected final void addFailCondition(QuestFailCondition q){
		fail.add(q);
	}
	
	/**
	 * Returns the list of tasks needed to be completed to finish this quest
	 * @return the list of tasks needed to be completed to finish this quest
	 */
	public final List<QuestTask> getQuestTasks(){
		// Returns the live list, so any change a caller makes alters this quest.
		return this.tasks;
	}
	
	public final List<QuestFailCondition>getFailConditions(){
		return this.fail;
	}
	
	/**
	 * marks this quest as fialed and removes it from the player's quest log
	 */
	public void failQuest(){
		// The flag is set before onFail runs, so isFailed is already true inside it and in any
		// quest that onFail starts.
		failed= true;
		this.onFail(this.gp);
		gp.removeQuest(this);
	}
	
	public boolean isFailed(){
		return failed;
	}
	
	/**
	 * Gets the player associated with this quest
	 * @return the player associated with this quest
	 */
	public final GamePlayer getQuestHolder(){
		return this.gp;
	}
	
	/**
	 * handles the quest event of completeing the quest
	 */
	public final void complete(){
		//awards the quest rewards
		for(IQuestReward r : rewards){
			// Rewards are handed out before onComplete runs and before the quest leaves the
			// player's log.
			r.awardPlayer(gp);
		}
		// onComplete must run before next is read below. That order is what lets subclasses chain
		// quests by calling setNextQuest there.
		this.onComplete(this.gp);
		gp.removeQuest(this);
		// With no next quest the chain stops here. Quests that start their follow-up from a timer
		// leave next null.
		if(next != null){
			gp.startQuest(next);
		}
	}
	
	/**
	 * Checks if all the player has completed all the tasks for this quest
	 * @return true if ALL tasks are complete
	 */
	public final boolean checkComplete(){
		// An empty task list passes straight through and completes the quest on the first check.
		// Every call that finds all tasks done runs complete() again, so this is not a read-only
		// query.
		for(QuestTask q : tasks){
			if(!q.isComplete())
				return false;
		}
		complete();
		return true;
	}
	
	public void loadQuestData(CompoundNBT data){
		// setProgress calls checkComplete, so loading can complete the quest partway through this
		// loop. The keys match saveQuestData, and two tasks sharing a save ID share one value.
		for(QuestTask t : tasks){
			t.setProgress(data.func_74760_g(t.getSaveID()));
		}
	}
	
	public CompoundNBT saveQuestData(){
		CompoundNBT data = new CompoundNBT();
		for(QuestTask t : tasks){
			data.func_74776_a(t.getSaveID(), t.getProgressValue());
		}
		return data;
	}
	
	/**
	 * saves all task progress data in a NBT tag
	 * @return the saved quest data including progression
	 */
	public CompoundNBT saveQuestDataDL(){
		CompoundNBT data = new CompoundNBT();
		for(QuestTask t : tasks){
			// Keyed by description, so tasks with equal descriptions overwrite each other. The
			// value is progress and max joined by a comma, e.g. 0 of 1 gives "0.0,1.0".
			data.func_74778_a(t.getDescription(), t.getProgressValue()+","+t.getMaxProgress());
		}
		return data;
	}
	
	/**
	 * Fires the event for the completeion of the quest
	 */
	protected abstract void onComplete(GamePlayer gp);

	protected abstract void onFail(GamePlayer gp);
	
}
