// Stand-in for Brigadier: a named argument node; it takes one word (StringArgumentType.word()).
package com.mojang.brigadier.builder;

public class RequiredArgumentBuilder<S> extends ArgumentBuilder<S, RequiredArgumentBuilder<S>> {
	public RequiredArgumentBuilder(String name) {
		super(name);
	}

	@Override
	public boolean accepts(String word) {
		return true;
	}
}
