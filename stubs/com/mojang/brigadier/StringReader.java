// Stand-in for Brigadier's StringReader: a cursor over a command line with the readers the arguments use.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader
{
	private static final SimpleCommandExceptionType EXPECTED_QUOTE = new SimpleCommandExceptionType(() -> "Expected quote to start a string");
	private static final SimpleCommandExceptionType UNCLOSED_QUOTE = new SimpleCommandExceptionType(() -> "Unclosed quoted string");
	private static final DynamicCommandExceptionType INVALID_ESCAPE = new DynamicCommandExceptionType(c -> () -> "Invalid escape sequence '" + c + "' in quoted string");
	private static final SimpleCommandExceptionType EXPECTED_BOOL = new SimpleCommandExceptionType(() -> "Expected bool");
	private static final DynamicCommandExceptionType INVALID_BOOL = new DynamicCommandExceptionType(s -> () -> "Invalid bool, expected true or false but found '" + s + "'");

	private final String string;
	private int cursor;

	public StringReader(String string)
	{
		this.string = string;
	}

	public String getString()
	{
		return string;
	}

	public int getCursor()
	{
		return cursor;
	}

	public void setCursor(int cursor)
	{
		this.cursor = cursor;
	}

	public String getRemaining()
	{
		return string.substring(cursor);
	}

	public boolean canRead()
	{
		return cursor < string.length();
	}

	public char peek()
	{
		return string.charAt(cursor);
	}

	public char read()
	{
		return string.charAt(cursor++);
	}

	public void skip()
	{
		cursor++;
	}

	public static boolean isAllowedInUnquotedString(char c)
	{
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString()
	{
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	public String readQuotedString() throws CommandSyntaxException
	{
		if (!canRead())
			return "";
		char quote = peek();
		if (quote != '"' && quote != '\'')
			throw EXPECTED_QUOTE.createWithContext(this);
		skip();
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		while (canRead())
		{
			char c = read();
			if (escaped)
			{
				if (c != quote && c != '\\')
				{
					setCursor(cursor - 1);
					throw INVALID_ESCAPE.createWithContext(this, String.valueOf(c));
				}
				result.append(c);
				escaped = false;
			}
			else if (c == '\\')
				escaped = true;
			else if (c == quote)
				return result.toString();
			else
				result.append(c);
		}
		throw UNCLOSED_QUOTE.createWithContext(this);
	}

	public String readString() throws CommandSyntaxException
	{
		if (canRead() && (peek() == '"' || peek() == '\''))
			return readQuotedString();
		return readUnquotedString();
	}

	public boolean readBoolean() throws CommandSyntaxException
	{
		int start = cursor;
		String value = readString();
		if (value.isEmpty())
			throw EXPECTED_BOOL.createWithContext(this);
		if (value.equals("true"))
			return true;
		if (value.equals("false"))
			return false;
		setCursor(start);
		throw INVALID_BOOL.createWithContext(this, value);
	}
}
