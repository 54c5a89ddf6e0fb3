/*
 * Screen that only inflates the activity_finished_order_details layout in onCreate; it reads no
 * extras and binds no views or data of its own.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.FinishedOrdersPackage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.efforts.R;

public class UserFinishedOrderDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished_order_details);
    }
}
