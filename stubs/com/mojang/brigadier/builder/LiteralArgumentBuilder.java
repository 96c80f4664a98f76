// Stand-in for Brigadier: a node that takes exactly its own name.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	public LiteralArgumentBuilder(String literal) {
		super(literal);
	}

	@Override
	public boolean accepts(String word) {
		return getName().equals(word);
	}
}
