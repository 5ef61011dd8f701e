package drawing;

/**
 * Reads SVG path data: numbers, separators and single characters, one position at a time.
 */
public final class PathStringReader {
    public final String text;
    public int position;
    // the character at position, 0 past the end
    public char current;

    public PathStringReader(String text) {
        this.text = text;
        this.current = text.isEmpty() ? 0 : text.charAt(0);
    }

    /**
     * Moves one position on and returns the character there.
     */
    public char advance() {
        if (position < text.length()) {
            position++;
        }
        return position < text.length() ? text.charAt(position) : 0;
    }

    public void skipWhitespace() {
        while (current == ' ' || current == '\t' || current == '\n' || current == '\r') {
            current = advance();
        }
    }

    /**
     * Skips spaces and at most one comma.
     */
    public void skipSeparator() {
        skipWhitespace();
        if (current == ',') {
            current = advance();
            skipWhitespace();
        }
    }

    /**
     * Reads one number and the separator after it. A second point or a sign starts the next
     * number, so "1.5.5" gives 1.5 then .5, and "1-2" gives 1 then -2. Nothing readable gives 0.
     */
    public float nextFloat() {
        skipSeparator();
        int start = position;
        if (current == '+' || current == '-') {
            current = advance();
        }
        boolean point = false;
        while ((current >= '0' && current <= '9') || (current == '.' && !point)) {
            point |= current == '.';
            current = advance();
        }
        if ((current == 'e' || current == 'E') && position > start) {
            int mark = position;
            char next = advance();
            if (next == '+' || next == '-') {
                next = advance();
            }
            if (next >= '0' && next <= '9') {
                current = next;
                while (current >= '0' && current <= '9') {
                    current = advance();
                }
            } else {
                position = mark;
            }
        }
        float value = 0.0F;
        try {
            value = Float.parseFloat(text.substring(start, position));
        } catch (NumberFormatException ignored) {
        }
        skipSeparator();
        return value;
    }
}
