// Stand-in for brigadier com.mojang.brigadier.CommandDispatcher: the command tree; parses a typed line word by word and runs it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	/** Literals match their name, arguments parse the word; the last node must have a command. */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> args = new HashMap<>();
		CommandNode<S> node = root;
		for (String word : input.trim().split(" +")) {
			CommandNode<S> next = null;
			CommandSyntaxException bad = null;
			for (CommandNode<S> child : node.getChildren()) {
				if (!child.getRequirement().test(source)) continue;
				try {
					if (child.matches(word, args)) {
						next = child;
						break;
					}
				} catch (CommandSyntaxException e) {
					bad = e;
				}
			}
			if (next == null) throw bad != null ? bad : new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
			node = next;
		}
		if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.getCommand().run(new CommandContext<>(source, args));
	}
}
