// Stand-in for Brigadier's Suggestions: the suggested texts for the word being typed.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions
{
	private final List<Suggestion> list;

	public Suggestions(List<Suggestion> list)
	{
		this.list = list;
	}

	public List<Suggestion> getList()
	{
		return list;
	}

	public static CompletableFuture<Suggestions> empty()
	{
		return CompletableFuture.completedFuture(new Suggestions(new ArrayList<>()));
	}
}
