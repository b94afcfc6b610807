// Stand-in for the horizontal date strip's DatePickerListener (i.f.a.a.a): told the picked day.
package i.f.a.a;

public interface a {
    /** onDateSelected */
    void a(p.a.a.b date);
}
