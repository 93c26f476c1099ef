/*
 * Event passed from a GraphView to its listeners. It holds a byte type code from the constants
 * below, a subject such as an Automaton, and an optional payload. The source is always the
 * GraphView that fired it, so getGraph can cast it back.
 */
package app.edit.hierarchy;

import java.util.EventObject;

import app.automaton.Automaton;

public class GraphEvent extends EventObject
{
	private byte type;
	private Object payload;
	private Object subject;

	/**
	 * Type codes for the event. The numbering skips 9, and the batch markers use 10 and 11.
	 */
	public static final byte NODE_ADDED = 0;
	public static final byte NODE_REMOVED = 1;
	public static final byte NODE_CHANGED = 2;
	public static final byte STRUCTURE_CHANGED = 3;
	public static final byte SUBTREE_REMOVED = 4;
	public static final byte SUBTREE_ADDED = 5;
	public static final byte GRAPH_CLEARED = 6;
	public static final byte EDGE_ADDED = 7;
	public static final byte EDGE_CHANGED = 8;
	public static final byte BATCH_STARTED = 10;
	public static final byte BATCH_ENDED = 11;

	/**
	 * プライマリーコンストラクタ。
	 * @param source GraphView。 
	 * @param type イベントタイプ。 
	 * @param subject イベント対象(Automaton など)。 
	 * @param payload 追加情報。 
	 */
	public GraphEvent(GraphView source, byte type, Object subject, Object payload)
	{
		super(source);
		this.type = type;
		this.subject = subject;
		this.payload = payload;
	}

	/**
	 * Automaton を対象とするコンストラクタ。
	 */
	public GraphEvent(GraphView source, byte type, Automaton node, Object payload)
	{
		super(source);
		this.type = type;
		this.subject = node;
		this.payload = payload;
	}

	public GraphView getGraph()
	{
		return (GraphView)getSource();
	}

	public byte getType()
	{
		return type;
	}

	/**
	 * 対象を返す。Automaton の場合のみ非null。
	 */
	public Automaton getNode()
	{
		// Any subject that is not an Automaton, including null, gives null here; use getSubject to
		// read other kinds of subject.
		return (subject instanceof Automaton) ? (Automaton) subject : null;
	}

	/**
	 * イベント対象を返す。
	 */
	public Object getSubject()
	{
		return subject;
	}

	public Object getPayload()
	{
		return payload;
	}
}
