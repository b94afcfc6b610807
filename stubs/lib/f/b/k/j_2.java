// Stand-in for AndroidX AppCompatActivity under its short name f.b.k.j_2 (m(), q(), r() come from the chain).
package f.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
