package daltadex.dbsuper.client;

import java.util.Map;

/**
 * A quest as the quest log shows it: name, description (']' marks a line break) and each task's
 * description mapped to its "progress,max".
 */
public class ClientQuest {

	String name, description;
	Map<String, String> tasks;

	public ClientQuest(String name, String description, Map<String, String> tasks) {
		this.name = name;
		this.description = description;
		this.tasks = tasks;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Map<String, String> getTasks() {
		return tasks;
	}
}
