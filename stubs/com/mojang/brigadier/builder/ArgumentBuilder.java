// Stand-in for brigadier com.mojang.brigadier.builder.ArgumentBuilder: builds a command node (children, command, requirement).
package com.mojang.brigadier.builder;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final CommandNode<S> node;

	protected ArgumentBuilder(CommandNode<S> node) {
		this.node = node;
	}

	protected abstract T getThis();

	public T then(ArgumentBuilder<S, ?> argument) {
		node.addChild(argument.build());
		return getThis();
	}

	public T executes(Command<S> command) {
		node.setCommand(command);
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		node.setRequirement(requirement);
		return getThis();
	}

	/**
	 * Returns the one node the builder filled, where Brigadier builds a new node on each call.
	 */
	public CommandNode<S> build() {
		return node;
	}
}
